/*
 * Hides the win league-ending animation only when the progress holder's value equals exactly 1f;
 * any other value leaves visibility unchanged.
 */
package com.rentavo.presentation.ui.screens.main.league.leagueEndingUi

import com.airbnb.lottie.compose.b
import unnamed.MutableStateHolder

class WinLeagueEndingAnimationEffect(
    private val isVisible: MutableStateHolder<Boolean>,
    private val progress: b,
) {
    suspend fun run() {
        if (progress.value == 1f) {
            isVisible.value = false
        }
    }
}
