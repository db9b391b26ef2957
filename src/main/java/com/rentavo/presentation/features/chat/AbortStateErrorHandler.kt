package com.rentavo.presentation.features.chat

import unnamed.Logger2
import unnamed.RestartingState
import unnamed.ValueCollector

private class AbortStateErrorHandler {
    /**
     * Errors are only logged; the collector argument goes unused.
     */
    suspend operator fun invoke(collector: ValueCollector<RestartingState>, error: Throwable) {
        Logger2.logger.e(error, "Error while observing abort state")
    }
}
