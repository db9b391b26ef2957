/*
 * Turns each player event into three playback UI flags. The spinner shows only while loading.
 * Replay is enabled for every event except loading and stopped. The overlay shows for idle, ready
 * and error.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

import unnamed.LogHolder
import unnamed.PlaybackEnded
import unnamed.PlaybackError
import unnamed.PlaybackEvent
import unnamed.PlaybackIdle
import unnamed.PlaybackLoading
import unnamed.PlaybackPausedState
import unnamed.PlaybackReady
import unnamed.PlaybackStopped
import unnamed.PlaybackUiState

internal suspend fun TakeawayViewModel.observePlaybackState(state: PlaybackEvent) {
    playbackUiState.value =
        when (state) {
            PlaybackLoading -> PlaybackUiState(isOverlayVisible = false, isReplayEnabled = false, isSpinnerVisible = true)
            PlaybackStopped -> PlaybackUiState(isOverlayVisible = false, isReplayEnabled = false, isSpinnerVisible = false)
            PlaybackEnded,
            PlaybackPausedState,
            -> PlaybackUiState(isOverlayVisible = false, isReplayEnabled = true, isSpinnerVisible = false)
            PlaybackIdle,
            PlaybackReady,
            -> PlaybackUiState(isOverlayVisible = true, isReplayEnabled = true, isSpinnerVisible = false)
            is PlaybackError -> {
                // The failure is logged together with its throwable. The UI then gets the same
                // flags as idle and ready, so the overlay and replay stay available after an
                // error.
                LogHolder.logger.e(throwable = state.error, msg = "Takeaway video failed")
                PlaybackUiState(
                    isOverlayVisible = true,
                    isReplayEnabled = true,
                    isSpinnerVisible = false,
                )
            }
        }
}
