package com.rentavo.avatar.ml.core.impl.lifecycle

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.SdkDefaults

object RealTimeTimer {
    suspend fun sleep(durationMs: Long) {
        // Waits on SdkDefaults.DEFAULT, then resumes in the caller's context; cancellable.
        withContext(SdkDefaults.DEFAULT) {
            delay(durationMs)
        }
    }
}
