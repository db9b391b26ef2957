/*
 * Schedules a delayed reveal: launchEffect starts a coroutine in scope that waits 100 ms, then
 * sets microWinContentVisible to a PackedValue wrapping accentMicroWinColor and sets
 * particlesBackgroundAlpha to 1f. Every call launches a separate coroutine, and if scope is
 * cancelled during the delay, neither write happens.
 */
package com.rentavo.presentation.ui.screens.home.chat.views

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import state.MutableValue
import units.PackedValue

internal class MsgMicroWinEffect(
    private val scope: CoroutineScope,
    private val microWinContentVisible: MutableValue<PackedValue>,
    private val accentMicroWinColor: Long,
    private val particlesBackgroundAlpha: ParcelableSnapshotMutableFloatState
) {

    fun launchEffect() {
        scope.launch {
            delay(100L)
            microWinContentVisible.value = PackedValue(accentMicroWinColor)
            particlesBackgroundAlpha.floatValue = 1f
        }
    }
}
