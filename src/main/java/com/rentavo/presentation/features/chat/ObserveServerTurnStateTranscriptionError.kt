/*
 * Passes each throwable it receives to Logger.logger at error level with a fixed message, without
 * rethrowing it.
 */
package com.rentavo.presentation.features.chat

import unnamed.Logger

/** Logs failures while observing transcription errors. */
internal class ObserveServerTurnStateTranscriptionError {
    suspend operator fun invoke(throwable: Throwable) {
        Logger.logger.error(throwable, "Error while observing transcription errors")
    }
}
