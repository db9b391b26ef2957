/*
 * Turns each Boolean value into an inner flow and sends every element of that flow to the given
 * collector. True picks the merge of four delegate sources, and false picks nothing.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge

class ObserveSuggestionActionsFlatMapLatest(
  private val delegate: ChatViewModelDelegate,
) {
  suspend fun invoke(
    flowCollector: FlowCollector<Any?>,
    value: Any?,
  ) {
    // While suggestion actions are shown, all of their sources are merged into one flow
    val flow = if (!(value as Boolean)) {
      // False gives an empty flow, so emitAll returns at once without emitting anything.
      emptyFlow<Any?>()
    } else {
      merge(
        delegate.observeSuggestionsForceFlag(),
        delegate.suggestionActionsFlow,
        delegate.observeSuggestionActions(),
        delegate.observeShowSuggestedReplyInFirstLesson(),
      )
    }
    // emitAll suspends until the chosen flow completes. A merged flow completes only after all
    // four sources do.
    flowCollector.emitAll(flow)
  }
}
