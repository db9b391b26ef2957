/*
 * Waits for the selected transport, then re-emits every string from its chatFlow into the
 * collector.
 */
package com.rentavo.chat.core.data.network

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun SelectingConversationTransport.relayUndeliveredMessages(
    collector: FlowCollector<String>,
) {
    val tx = delegate.await()
    collector.emitAll(tx.chatFlow)
}
