package com.rentavo.presentation.features.chat

import unnamed.Logger2

/** Logs failures while processing pending daily-word operations. */
internal class ObservePendingDailyWordOpsError {
    /**
     * Logs and returns; the throwable is not rethrown here.
     */
    suspend operator fun invoke(e: Throwable) {
        Logger2.logger.error(e, "Error while processing pending daily-word operation")
    }
}
