package com.rentavo.presentation.ui.screens.home.chat

import Ne.c_2
import completion.CompletionHolder
import messages.AudioMessage
import state.ActionState

class FinalMessageReceivedHandler(private val holder: CompletionHolder) {
    suspend operator fun invoke(message: AudioMessage) {
        c_2.a.a("final message received")
        // Marks the final message as received, keeping the played flag as it is.
        val stateFlow = holder.actionState
        // Retries if another update lands between read and write, so a concurrently set played
        // flag is never lost.
        do {
            val prev = stateFlow.value
        } while (!stateFlow.compareAndSet(prev, ActionState(true, prev.finalMessagePlayed)))
    }
}
