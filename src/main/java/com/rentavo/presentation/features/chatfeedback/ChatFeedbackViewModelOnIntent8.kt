/*
 * Plays the rephrase text from the current UI state as synthesized speech.
 */
package com.rentavo.presentation.features.chatfeedback

internal class ChatFeedbackViewModelOnIntent8(
    private val viewModel: ChatFeedbackViewModel,
) {
    suspend operator fun invoke(): Unit? {
        val text = viewModel.uiState.value.rephrase
            .text
            ?: return null
        viewModel.synthesizeAndPlay(text)
        return Unit
    }
}
