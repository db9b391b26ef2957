/*
 * Hands an incoming message string unchanged to the view model's message handler.
 */
package com.rentavo.presentation.ui.screens.home.chat

class ChatInitialiseMessageFunction(
    private val viewModel: ChatViewModelImpl,
) {

    operator fun invoke(message: String) {
        viewModel.handleMessage(message)
    }
}
