package com.rentavo.presentation.features.chat

/** Clears the ready state on each emission of the observed flow. */
internal class ObserveServerTurnStateClear(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // Ready goes false on every call; only Idle handling sets it true.
            dependencies.readyState.set(false)
        }
    }
}
