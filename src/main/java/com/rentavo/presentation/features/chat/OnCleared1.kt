package com.rentavo.presentation.features.chat

/** Runs the chat state holder's work when the view model is cleared. */
internal class OnCleared1(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // No guard here: the regeneration runs on every invocation.
            chatStateHolder.regenerateAfterLeaving()
        }
    }
}
