/*
 * Clears the view model's audio-playing flag when rephrasing playback stops.
 */
package com.rentavo.presentation.features.chatfeedback

internal class StopRephrasingAudioPlayback(
    private val viewModel: ChatFeedbackViewModel,
) {
    suspend operator fun invoke() {
        viewModel.setAudioPlaying(false)
    }
}
