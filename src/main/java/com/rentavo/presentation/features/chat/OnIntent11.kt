package com.rentavo.presentation.features.chat

/**
 * Cancels the active recording, reporting errors through [ChatViewModel.showError].
 */
internal class OnIntent11(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // A cancel while the start is still pending is flagged for the start handler.
            if (isStartPending) {
                isStartCancelled = true
            }
            // Cancellation runs whether or not a start is pending; the flag only adds to it.
            mainDelegate.cancelRecording(OnIntent11Reporter(viewModel), true)
        }
    }
}
