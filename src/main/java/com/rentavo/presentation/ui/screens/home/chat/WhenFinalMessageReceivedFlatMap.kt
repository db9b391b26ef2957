/*
 * Each call wraps holder.messages in a MappedFlow with 3 and a FlatteningFlow with 1. It then
 * collects the result into a StatusMapCollector built with 13, the caller's collector and a new
 * FinalMessageStartsPlayingHandler, suspending until the flow completes.
 */
package com.rentavo.presentation.ui.screens.home.chat

import collectors.StatusMapCollector
import completion.CompletionHolder
import flows.FlatteningFlow
import kotlinx.coroutines.flow.FlowCollector
import messages.AudioMessage
import state.MappedFlow

class WhenFinalMessageReceivedFlatMap(private val holder: CompletionHolder) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, message: AudioMessage) {
        FlatteningFlow(MappedFlow(holder.messages, 3), 1).collect(
            StatusMapCollector(
                13,
                collector,
                FinalMessageStartsPlayingHandler()
            )
        )
    }
}
