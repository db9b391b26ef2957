/*
 * Takes the newest message from the playback and publishes it as the audio message to play, but
 * only when it is a LooraResponse; any other type is just logged.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.Log
import kotlinx.coroutines.flow.update
import messages.LooraResponse
import playback.AudioRequest

internal class ObserveChatAudioMessagesAction(
    private val playback: MessagePlayback,
) {

    suspend operator fun invoke(request: AudioRequest) {
        // An empty message list returns here without logging or changing anything.
        val message = playback.messages().lastOrNull() ?: return
        if (message is LooraResponse) {
            Log.log("Playing last message ${message.content} - ${message.wordingSettings}")
            // The update replaces any previously set audio message, whatever its old value.
            playback.audioMessage.update { message }
        } else Log.log("Last message is not LooraResponse")
    }
}
