/*
 * Logs an error raised while observing hands-free mode state, emitting nothing to the collector
 * and not rethrowing it.
 */
package com.rentavo.presentation.features.chat

import kotlinx.coroutines.flow.FlowCollector
import unnamed.LogHolder

class HandsFreeModeErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        cause: Throwable
    ) {
        LogHolder.logger.e(cause, "Error while observing hands-free mode state for managing recordings")
    }
}
