/*
 * Implements (Throwable) -> Unit, so it can be handed to any API that expects an error callback.
 */
package com.rentavo.presentation.features.chat

/** Forwards an error to [ChatViewModel.showError]. */
internal class OnIntent1(
    private val receiver: ChatViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.showError(error)
    }
}
