/*
 * Passes any throwable it receives straight to the view model's error method.
 */
package com.rentavo.presentation.ui.screens.home.chat

class ChatCancelRecordingFunction(
    private val viewModel: ChatViewModelImpl,
) {

    operator fun invoke(throwable: Throwable) {
        viewModel.error(throwable)
    }
}
