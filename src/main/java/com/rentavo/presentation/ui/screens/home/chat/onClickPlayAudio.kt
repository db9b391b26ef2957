/*
 * Passes a play-audio click to the audio player with the message, audio location and replay flag.
 */
package com.rentavo.presentation.ui.screens.home.chat

import a8.ChatMessage
import s8.AudioLocation

internal suspend fun ChatViewModelImpl.onClickPlayAudio(
    message: ChatMessage,
    audio: AudioLocation,
    isReplay: Boolean,
) {
    audioPlayer.play(message, audio, isReplay)
}
