/*
 * Logs an error raised while observing the last two user messages brief, without emitting or
 * rethrowing.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector
import unnamed.LogHolder

class ShortMessagesErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        cause: Throwable
    ) {
        LogHolder.logger.e(cause, "Error while observing last two user messages brief")
    }
}
