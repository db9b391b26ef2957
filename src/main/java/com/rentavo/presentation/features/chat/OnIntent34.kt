/*
 * Flips low-speed video mode, tracks a quality event built from the provider's resulting
 * lowSpeedMode, then replays the active or previously playing message with the new state.
 */
package com.rentavo.presentation.features.chat

import unnamed.ChatMessage
import unnamed.VideoQualityEvent

internal class OnIntent34(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        viewModel.clearFocus()
        // This is read before anything changes, so the replay call still receives the id that was
        // playing when the toggle began.
        val playingId = viewModel.playbackFlow.playingMessageId.value

        // Toggle low-speed video mode and report the resulting speeds
        val mainDelegate = viewModel.mainDelegate
        // The new state is the inverse of the delegate's flag, while the event below reads the
        // provider's lowSpeedMode after setVideoLowSpeedMode has run.
        val newState = !mainDelegate.isVideoCallLowSpeed.value
        with(mainDelegate.videoCallStateProvider) {
            setVideoLowSpeedMode(newState)
            // With low speed on, the four values are 0.5, 0.8, 1.0 and 1.0; with it off, they are
            // 1.0, 1.0, 0.5 and 0.8. Note that the fourth condition is negated.
            mainDelegate.analyticsTracker.track(
                VideoQualityEvent(
                    if (lowSpeedMode.value) {
                        0.5f
                    } else {
                        1.0f
                    },
                    if (lowSpeedMode.value) {
                        0.8f
                    } else {
                        1.0f
                    },
                    if (lowSpeedMode.value) {
                        1.0f
                    } else {
                        0.5f
                    },
                    if (!lowSpeedMode.value) {
                        0.8f
                    } else {
                        1.0f
                    },
                ),
                null,
            )
        }

        // Replay the active message, or else the one that was playing, at the new speed
        val toReplay = mainDelegate.playbackManager.activePlay.value?.messageId ?: playingId ?: return
        // Only a ChatMessage can be replayed, so an id that is no longer displayed, or an item of
        // another type, ends the call.
        val message =
            mainDelegate.displayedChatMessages.value
                .firstOrNull { it.id == toReplay } as? ChatMessage ?: return
        // The new state and the originally playing id are passed along; that id may differ from
        // the replayed one when activePlay pointed elsewhere.
        viewModel.recordingCoordinator.replayMessage(
            message,
            newState,
            playingId,
            false,
        )
    }
}
