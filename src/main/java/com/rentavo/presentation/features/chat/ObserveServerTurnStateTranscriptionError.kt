package com.rentavo.presentation.features.chat

import unnamed.Logger2

/** Logs failures while observing transcription errors. */
internal class ObserveServerTurnStateTranscriptionError {
    suspend operator fun invoke(throwable: Throwable) {
        // Logs and returns; the throwable is not rethrown here.
        Logger2.logger.error(throwable, "Error while observing transcription errors")
    }
}
