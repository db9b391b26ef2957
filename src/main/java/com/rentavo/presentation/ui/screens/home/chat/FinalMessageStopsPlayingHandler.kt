package com.rentavo.presentation.ui.screens.home.chat

import Ne.c_2
import completion.CompletionHolder
import state.ActionState

class FinalMessageStopsPlayingHandler(private val holder: CompletionHolder) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(playing: Boolean) {
        c_2.a.a("final message stops playing")
        // Marks the final message as played, keeping the received flag as it is.
        val stateFlow = holder.actionState
        // Compare-and-set loop: if the received flag changes concurrently, the write retries
        // instead of overwriting it.
        do {
            val prev = stateFlow.value
        } while (!stateFlow.compareAndSet(
                prev,
                ActionState(prev.finalMessageReceived, true)
            )
        )
    }
}
