package com.rentavo.chat.core.repository

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import unnamed.Logger

/**
 * Runs [block] with [lessonId] and logs any failure. The failure is only
 * rethrown when the calling coroutine has been cancelled.
 */
internal suspend fun runLessonLaunch(
    lessonId: String,
    block: suspend (String) -> Unit,
) {
    try {
        block(lessonId)
    } catch (exception: Throwable) {
        // Throws CancellationException if the coroutine is cancelled, so cancellation is never
        // swallowed as a logged failure.
        currentCoroutineContext().ensureActive()
        Logger.debug(exception, "lesson launch failed")
    }
}
