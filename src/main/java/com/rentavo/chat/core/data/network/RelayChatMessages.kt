/*
 * Waits for the selected transport, then re-emits its incoming chat entries, filtered by the
 * session parameters, into the collector.
 */
package com.rentavo.chat.core.data.network

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import unnamed.ChatEntry
import unnamed.ChatSessionParams

internal suspend fun SelectingConversationTransport.relayChatMessages(
    collector: FlowCollector<ChatEntry>,
    filter: ChatSessionParams,
) {
    val tx = delegate.await()
    collector.emitAll(tx.observeIncomingChatMessages(filter))
}
