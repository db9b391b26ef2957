package com.rentavo.presentation.ui.screens.onboarding.greatchoice

import unnamed.Logger2
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.PlaybackBuffering
import unnamed.PlaybackError
import unnamed.PlaybackLoading
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.PlaybackPreparing
import unnamed.PlaybackReady
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.PlaybackStarted
import com.rentavo.presentation.ui.screens.onboarding.greatchoice.PlaybackState
import unnamed.PlaybackStopped
import unnamed.VideoControlsState

/**
 * Updates the video controls state for the given playback state; playback errors are logged.
 */
fun OnboardingGreatChoiceViewModel.onPlaybackStateChanged(state: PlaybackState) {
    // This when is used as a value and has no else branch, so a new PlaybackState subtype must be
    // handled here before the code compiles.
    playerUiState.value = when (state) {
        PlaybackStarted -> VideoControlsState(false, false, true)
        PlaybackStopped -> VideoControlsState(false, false, false)
        PlaybackPreparing, PlaybackLoading -> VideoControlsState(false, true, false)
        PlaybackBuffering, PlaybackReady -> VideoControlsState(true, true, false)
        is PlaybackError -> {
            Logger2.e(state.error, "Onboarding great-choice video failed")
            VideoControlsState(true, true, false)
        }
    }
}
