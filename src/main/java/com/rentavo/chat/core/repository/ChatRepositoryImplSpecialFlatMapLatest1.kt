/*
 * Streams a chat's messages to a collector, or a single empty list when there is no chat id.
 */
package com.rentavo.chat.core.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal suspend fun ChatRepositoryImpl.emitChatMessages(
    collector: FlowCollector<Any?>,
    chatState: String?
) {
    val flow: kotlinx.coroutines.flow.Flow<Any?> =
        if (chatState == null) {
            flowOf(emptyList())
        } else {
            // Recomputes whenever the stored messages or either suggestion state changes, once all
            // three have emitted.
            combine(
                chatDatabase.observeMessages(chatId = chatState),
                messageState.pendingSuggestionState,
                messageState.suggestionIndexState,
            ) { messages, pendingSuggestionState, suggestionIndexState ->
                observeMessagesWith(chatState, messages, pendingSuggestionState, suggestionIndexState)
            }
                .map { v -> messagesMapping(v) }
        }
    // emitAll suspends until the chosen flow completes.
    collector.emitAll(flow)
}
