/*
 * Routes a favourites failure to the view model's shared error display.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal suspend fun handleFavoriteError(viewModel: ChatFeedbackViewModel, error: Throwable) {
    viewModel.showError(error)
}
