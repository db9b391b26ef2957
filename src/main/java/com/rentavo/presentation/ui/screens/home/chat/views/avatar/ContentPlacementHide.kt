/*
 * Waits 450 ms, then sets visibleState to false; cancelling the coroutine during the wait leaves
 * the state unchanged.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.avatar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun hideContentAfterDelay(visibleState: MutableState<Boolean>) {
    delay(450)
    visibleState.value = false
}
