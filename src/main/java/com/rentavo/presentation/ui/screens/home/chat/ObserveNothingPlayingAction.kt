/*
 * Clears both the audio message and the last message once the player reports that nothing is
 * playing.
 */
package com.rentavo.presentation.ui.screens.home.chat

import kotlinx.coroutines.flow.update
import unnamed.Log

internal class ObserveNothingPlayingAction(
    private val playback: MessagePlayback,
) {

    suspend operator fun invoke(isPlaying: Boolean) {
        // While audio is still playing, this returns early, so both values are kept.
        if (playback.audio.isPlaying.value) return
        Log.warn("Nothing is playing")
        playback.audioMessage.update { null }
        playback.lastMessage.update { null }
    }
}
