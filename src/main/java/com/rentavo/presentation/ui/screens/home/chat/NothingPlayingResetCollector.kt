/*
 * Resets playback-related chat state once nothing is playing. It clears the last-played and
 * pending values and empties the caption state and caption text.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger
import kotlin.collections.emptyList
import kotlinx.coroutines.flow.update

internal class NothingPlayingResetCollector(
    private val delegate: ChatViewModelDelegate
) {
    suspend operator fun invoke(value: Boolean) {
        // The Boolean argument is not read. Whether to reset depends only on playback's current
        // isPlaying value.
        if (delegate.playback.isPlaying.value) return
        AppLogger.logger.debug("Nothing is playing")
        delegate.lastPlayed.update { null }
        delegate.pending.update { null }
        AppLogger.logger.verbose("reset captions")
        with(delegate.captionState) {
            text = ""
            position = 0
            segments = emptyList()
        }
        delegate.captionText.value = ""
    }
}
