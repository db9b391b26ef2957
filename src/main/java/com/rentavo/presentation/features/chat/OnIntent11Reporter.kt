/*
 * OnIntent11 hands this callback to mainDelegate.cancelRecording, so cancellation errors reach
 * ChatViewModel.showError.
 */
package com.rentavo.presentation.features.chat

internal class OnIntent11Reporter(
    private val receiver: ChatViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.showError(error)
    }
}
