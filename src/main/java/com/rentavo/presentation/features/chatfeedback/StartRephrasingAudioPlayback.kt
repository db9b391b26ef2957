/*
 * Sets the view model's audio-playing flag to true for rephrasing playback.
 */
package com.rentavo.presentation.features.chatfeedback

internal class StartRephrasingAudioPlayback(
    private val viewModel: ChatFeedbackViewModel,
) {
    suspend operator fun invoke() {
        viewModel.setAudioPlaying(true)
    }
}
