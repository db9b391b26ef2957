/*
 * Each call wraps holder.messages in a MappedFlow with 4 and a FlatteningFlow with 1. It collects
 * the result into a StatusMapCollector with 13 and the caller's collector. Its handler, when run,
 * sets the played flag in holder.actionState.
 */
package com.rentavo.presentation.ui.screens.home.chat

import collectors.StatusMapCollector
import completion.CompletionHolder
import flows.FlatteningFlow
import kotlinx.coroutines.flow.FlowCollector
import state.MappedFlow

class WhenFinalMessageStopsPlayingFlatMap(private val holder: CompletionHolder) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, stopped: Boolean) {
        FlatteningFlow(MappedFlow(holder.messages, 4), 1).collect(
            StatusMapCollector(
                13,
                collector,
                FinalMessageStopsPlayingHandler(holder)
            )
        )
    }
}
