/*
 * Error callback that ignores the failure and calls clearAudioState with null.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatfeedback

internal class PlayRentavoAudioErrorHandler(
    private val viewModel: ChatFeedbackViewModelImpl,
) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.clearAudioState(null)
    }
}
