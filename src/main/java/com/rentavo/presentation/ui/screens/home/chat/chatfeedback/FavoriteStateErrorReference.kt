/*
 * Error callback that hands a favorite-state failure unchanged to the view model's showError.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class FavoriteStateErrorReference(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.showError(error)
    }
}
