/*
 * Suspending wrapper that only calls the view model's navigateToStories.
 */
package com.rentavo.presentation.ui.screens.home.chat

class ChatViewModelImplNavigateToStories(
    private val viewModel: ChatViewModelImpl,
) {

    suspend operator fun invoke() {
        viewModel.navigateToStories()
    }
}
