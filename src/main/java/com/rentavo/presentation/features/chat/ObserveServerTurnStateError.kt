package com.rentavo.presentation.features.chat

import unnamed.Logger

/** Logs failures while observing the server turn state. */
internal class ObserveServerTurnStateError {
    suspend operator fun invoke(e: Throwable) {
        // Logs and returns; the throwable is not rethrown here.
        Logger.logger.error(e, "Error while observing server turn state")
    }
}
