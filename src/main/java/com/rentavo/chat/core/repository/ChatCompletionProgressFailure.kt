/*
 * Handles a failed progress observation by logging it, raising a failure toast and emitting zero
 * progress.
 */
package com.rentavo.chat.core.repository

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ChatCompletionFailure
import unnamed.Logger

internal suspend fun ChatRepositoryImpl.chatCompletionProgressFailure(collector: FlowCollector<Int>, it: Throwable) {
    Logger.e(it, "chat-repo: observing chat completion progress failed")
    toastEvents.emit(ChatCompletionFailure(it))
    // Zero stands in as the collector's progress value after the failure.
    collector.emit(0)
}
