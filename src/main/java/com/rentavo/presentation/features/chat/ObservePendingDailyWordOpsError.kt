package com.rentavo.presentation.features.chat

import unnamed.Logger

/** Logs failures while processing pending daily-word operations. */
internal class ObservePendingDailyWordOpsError {
    /**
     * Logs and returns; the throwable is not rethrown here.
     */
    suspend operator fun invoke(e: Throwable) {
        Logger.logger.error(e, "Error while processing pending daily-word operation")
    }
}
