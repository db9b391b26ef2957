/*
 * Loads chat data for the request and emits that single result into the collector.
 */
package com.rentavo.data.gateway

import kotlinx.coroutines.flow.FlowCollector
import model.ChatRequest

internal suspend fun ChatRepositoryImpl.loadChat(request: ChatRequest, collector: FlowCollector<Any?>) {
    collector.emit(loadChatData(request))
}
