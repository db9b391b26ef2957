/*
 * Each call hands the argument whatever player the state holds at that moment (possibly null),
 * turns its controller off and applies resize mode 4.
 */
package com.rentavo.presentation.ui.screens.onboarding.initial

import androidx.compose.runtime.State
import k4.l_2
import l3.q_2

internal class VideoViewPlayerBinder(
    private val playerState: State<q_2?>,
) : (l_2) -> Unit {
    override fun invoke(playerView: l_2) {
        playerView.setPlayer(playerState.value)
        playerView.setUseController(false)
        // 4: zoom the video so it fills the view
        playerView.setResizeMode(4)
    }
}
