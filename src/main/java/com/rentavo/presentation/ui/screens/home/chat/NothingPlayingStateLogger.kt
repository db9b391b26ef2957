/*
 * Logs each playback isPlaying value it receives, at debug level.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger

internal class NothingPlayingStateLogger {
    suspend operator fun invoke(isPlaying: Boolean) {
        AppLogger.logger.debug("Playback is playing: $isPlaying")
    }
}
