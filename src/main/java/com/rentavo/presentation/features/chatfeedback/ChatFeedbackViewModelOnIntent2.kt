/*
 * Reads the current pronunciation feedback text and plays it as synthesized speech, returning null
 * without playing anything when there is no feedback or text.
 */
package com.rentavo.presentation.features.chatfeedback

internal class ChatFeedbackViewModelOnIntent2(
    private val viewModel: ChatFeedbackViewModel,
) {
    suspend operator fun invoke(): Unit? {
        val text = viewModel.uiState.value.pronunciationFeedback
            ?.text
            ?: return null
        viewModel.synthesizeAndPlay(text)
        return Unit
    }
}
