package com.rentavo.chat_core.repository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Waits 500 ms first; a null sequence skips the acknowledgement entirely.
 */
private suspend fun ChatRepositoryImpl.sendFinishLessonSignal() {
    kotlin.runCatching {
        delay(500)
        this.nextSequence()?.let { this.api.acknowledge(it) }
    }.onFailure {
        // Cancellation is passed on, any other failure is ignored
        if (it is CancellationException) throw it
    }
}
