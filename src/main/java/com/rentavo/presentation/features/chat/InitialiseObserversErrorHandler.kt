/*
 * Logs a throwable raised while a flow is observed, at error level with a fixed message, without
 * rethrowing it.
 */
package com.rentavo.presentation.features.chat

import unnamed.LogHolder
import kotlinx.coroutines.flow.FlowCollector

internal class InitialiseObserversErrorHandler {
    suspend operator fun invoke(
        it: FlowCollector<*>,
        error: Throwable,
    ) {
        LogHolder.logger.e(error, "Error while observing lesson completion")
    }
}
