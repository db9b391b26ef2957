/*
 * Plays a clicked chat message from the playback flow's current position. The event must be a
 * PlayMessageClick, or the cast throws.
 */
package com.rentavo.presentation.features.chat

import unnamed.PlayMessageClick
import unnamed.UiEvent3

internal suspend fun ChatViewModel.onIntent19(it: UiEvent3) {
    clearFocus()
    (it as PlayMessageClick).let { click ->
        val position = playbackFlow.state.position.value
        recordingCoordinator.playMessage(click.message, click.autoPlay, position, true)
    }
}
