/*
 * Error callback that passes a favorites-refresh failure to the view model's showError.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class RefreshFavoritesErrorReference(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.showError(error)
    }
}
