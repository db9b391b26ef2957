/*
 * Suspends while the view model plays the phrase audio, with nothing returned.
 */
package com.rentavo.presentation.features.chatfeedback

internal class ChatFeedbackViewModelOnIntent4(
    private val viewModel: ChatFeedbackViewModel,
) {
    suspend operator fun invoke() {
        viewModel.playPhraseAudio()
    }
}
