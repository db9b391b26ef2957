/*
 * Suspending effect that sets isVisible to true when frameState is non-null; on null it does
 * nothing, and it never resets visibility to false.
 */
package com.rentavo.presentation.features.chat.views

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import unnamed.MicroWinAnim

private class FrameVisibilityEffect(
    private val frameState: MicroWinAnim?,
    private val isVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (frameState != null) {
            isVisible.value = true
        }
    }
}
