package com.rentavo.avatar.ml.core.impl.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object RealTimeTimer {
    suspend fun sleep(durationMs: Long) {
        // Waits on the default dispatcher, then resumes in the caller's context; cancellable.
        withContext(Dispatchers.Default) {
            delay(durationMs)
        }
    }
}
