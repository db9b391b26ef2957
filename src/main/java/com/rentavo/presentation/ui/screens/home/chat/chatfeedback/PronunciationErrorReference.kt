/*
 * Error callback that passes a pronunciation-practice failure to the view model's showError.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class PronunciationErrorReference(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.showError(error)
    }
}
