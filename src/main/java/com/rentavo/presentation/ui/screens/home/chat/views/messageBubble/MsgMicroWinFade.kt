/*
 * Launches a coroutine that waits 100 ms, then stores a colour built from betaTintColor and calls
 * tintProgress.l(1.0f). Cancelling the scope during the wait skips both.
 */
package com.rentavo.presentation.ui.screens.home.chat.views.messageBubble

import androidx.compose.runtime.MutableState
import X.f0_2

import b1.j_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun startMicroWinFade(
    scope: CoroutineScope,
    microWinColors: MutableState<j_2>,
    betaTintColor: Long,
    tintProgress: f0_2
) {
    scope.launch {
        delay(100L)
        microWinColors.value = j_2(betaTintColor)
        tintProgress.l(1.0f)
    }
}
