/*
 * Starts recording through the view model and suspends until startRecord returns.
 */
package com.rentavo.presentation.features.chatfeedback

internal class ChatFeedbackViewModelOnIntent9(
    private val viewModel: ChatFeedbackViewModel,
) {
    suspend operator fun invoke() {
        viewModel.startRecord()
    }
}
