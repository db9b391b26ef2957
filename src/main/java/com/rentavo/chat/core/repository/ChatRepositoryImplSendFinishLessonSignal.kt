/*
 * Waits 500 ms, then posts a finish-lesson signal with the user's next message index and sets
 * started; errors are swallowed unless the coroutine was cancelled.
 */
package com.rentavo.chat.core.repository

import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

internal suspend fun ChatRepositoryImpl.sendFinishLessonSignal() {
    try {
        delay(500.milliseconds)
        val idx = getMyMessageIndex()
        if (idx != null) {
            started.set(true)
            messageSender.postFinishLessonSignal(idx)
        }
    } catch (e: Throwable) {
        // Failures are ignored unless the coroutine itself was cancelled.
        coroutineContext.ensureActive()
    }
}
