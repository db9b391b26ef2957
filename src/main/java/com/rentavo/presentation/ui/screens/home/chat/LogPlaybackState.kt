/*
 * Writes the current playback flag to the log and does nothing else.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.Log

internal suspend fun logPlaybackState(isPlaying: Boolean) {
    Log.log("Playback is playing: $isPlaying")
}
