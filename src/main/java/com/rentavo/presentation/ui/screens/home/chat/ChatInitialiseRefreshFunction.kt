/*
 * Triggers the view model's daily word refresh; it takes no input.
 */
package com.rentavo.presentation.ui.screens.home.chat

class ChatInitialiseRefreshFunction(
    private val viewModel: ChatViewModelImpl,
) {

    operator fun invoke() {
        viewModel.refreshDailyWord()
    }
}
