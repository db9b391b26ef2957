/*
 * Calls the view model's navigateTo with no arguments; it does not suspend.
 */
package com.rentavo.presentation.ui.screens.home.chat

class ChatViewModelImplNavigateFunction(
    private val viewModel: ChatViewModelImpl,
) {

    operator fun invoke() {
        viewModel.navigateTo()
    }
}
