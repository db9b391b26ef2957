/*
 * Non-suspending callback that passes any error to the view model's handleError.
 */
package com.rentavo.presentation.ui.screens.home.chat

private class ResetAudioErrorHandler(private val viewModel: ChatViewModelImpl) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(error)
    }
}
