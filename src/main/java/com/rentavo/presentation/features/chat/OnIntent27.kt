/*
 * Clears the feedback-processing flag, then runs the perfect-message animation, passing the
 * correct-answer sound as its callback.
 */
package com.rentavo.presentation.features.chat

internal class OnIntent27(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        viewModel.isProcessingFeedback.value = false
        viewModel.mainDelegate.handlePerfectMessageAnimation {
            viewModel.soundManager.correct()
        }
    }
}
