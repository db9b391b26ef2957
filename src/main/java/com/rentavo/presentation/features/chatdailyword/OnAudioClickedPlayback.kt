/*
 * This is the audio click action. It turns the base64 audio into a source via playerRepository at
 * a fixed temp path, then plays it with playWithFallback and returns the result.
 */
package com.rentavo.presentation.features.chatdailyword

import unnamed.PlaybackRequest
import unnamed.VideoSession as PlaybackResult

internal class OnAudioClickedPlayback(
    private val viewModel: ChatDailyWordViewModelImpl,
    private val audioBase64: String,
) : suspend () -> PlaybackResult {

    override suspend fun invoke(): PlaybackResult = with(viewModel) {
        audioPlayer.playWithFallback(
            request = PlaybackRequest(playerRepository.ofBase64(audioBase64, "temp_audios/temp_audio.mp3")),
        )
    }
}
