/*
 * Wraps the Base64 audio and a fixed temp file path in a PlaybackRequest and returns the
 * VideoSession from playWithFallback.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import unnamed.PlaybackRequest
import unnamed.VideoSession

// Plays the word audio through a temporary audio file.
internal class WordAudioPlayer(private val viewModel: ReadAndTalkViewModelImpl) {
    /**
     * Every call uses the same temp path.
     */
    suspend operator fun invoke(audioBase64: String): VideoSession =
        viewModel.playerController.playWithFallback(
            PlaybackRequest(viewModel.audioSources.ofBase64(audioBase64, "temp_audios/temp_audio.mp3")),
        )
}
