/*
 * Runs a suspending block with the lesson UUID and logs any failure to Logger instead of throwing.
 */
package com.rentavo.data.gateway

import com.rentavo.chat.core.repository.ChatRepositoryImpl
import java.util.concurrent.CancellationException
import unnamed.Logger

internal suspend fun ChatRepositoryImpl.launchWithLessonUuid(block: suspend (String) -> Unit, lessonUuid: String) {
    try {
        block(lessonUuid)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not swallowed by the catch-all below.
        throw e
    } catch (e: Throwable) {
        Logger.instance.error("Error: $e")
    }
}
