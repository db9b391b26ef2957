/*
 * Suspending error callback that passes any Throwable to the view model's handleError.
 */
package com.rentavo.presentation.ui.screens.home.chat

private class OpenChatFeedbackErrorHandler(
    private val viewModel: ChatViewModelImpl
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        viewModel.handleError(error)
    }
}
