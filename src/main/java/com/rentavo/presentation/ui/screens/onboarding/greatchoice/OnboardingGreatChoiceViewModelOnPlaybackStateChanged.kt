package com.rentavo.presentation.ui.screens.onboarding.greatchoice

import unnamed.Logger
import unnamed.PlaybackBuffering
import unnamed.PlaybackControlsState
import unnamed.PlaybackEnded
import unnamed.PlaybackError
import unnamed.PlaybackEvent
import unnamed.PlaybackIdle
import unnamed.PlaybackLoading
import unnamed.PlaybackPlaying
import unnamed.PlaybackReady
import unnamed.PlaybackStopped

/**
 * Updates the video controls state for the given playback state; playback errors are logged.
 */
fun OnboardingGreatChoiceViewModel.onPlaybackStateChanged(state: PlaybackEvent) {
    // This when is used as a value and has no else branch, so a new PlaybackEvent subtype must be
    // handled here before the code compiles. A finished video shows as a stopped one.
    mutablePlaybackControls.value = when (state) {
        PlaybackPlaying -> PlaybackControlsState(false, false, true)
        PlaybackStopped, PlaybackEnded -> PlaybackControlsState(false, false, false)
        PlaybackIdle, PlaybackLoading -> PlaybackControlsState(false, true, false)
        PlaybackBuffering, PlaybackReady -> PlaybackControlsState(true, true, false)
        is PlaybackError -> {
            Logger.e(state.cause, "Onboarding great-choice video failed")
            PlaybackControlsState(true, true, false)
        }
    }
}
