/*
 * Logs errors from observing the abort state; the collector goes unused, so nothing is emitted.
 */
package com.rentavo.presentation.features.chat

import unnamed.Logger
import unnamed.RestartingState
import kotlinx.coroutines.flow.FlowCollector

private class AbortStateErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<RestartingState>, error: Throwable) {
        Logger.logger.e(error, "Error while observing abort state")
    }
}
