/*
 * Requests an audio URL for the given text. It tracks a play-audio analytics event only when a URL
 * comes back.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class PlayRentavoAudioFetcher(
    private val viewModel: ChatFeedbackViewModelImpl,
    private val text: String,
) {
    suspend operator fun invoke() {
        val url = viewModel.chatGateway.getAudioUrl(text)?.url
        if (url != null) {
            viewModel.analytics.trackPlayRentavoAudio(url)
        }
    }
}
