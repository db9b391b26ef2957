/*
 * Non-suspending error callback that passes a start-recording failure to the view model's
 * showError.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class StartRecordErrorReference(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    operator fun invoke(error: Throwable) {
        viewModel.showError(error)
    }
}
