/*
 * Waits until isClosed becomes true or the timeout expires, logs which of the two happened and
 * reports success either way; only an exception thrown while the coroutine is still active comes
 * back as a failure.
 */
package com.rentavo.domain

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import unnamed.LoggerImpl

class ChatConnectionState(
    val logger: LoggerImpl,
) : ConnectionStatus() {
    val isClosed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    suspend fun awaitConnectionClosed(timeoutMs: Long): Result<Unit> =
        try {
            // Null means the timeout won; a timeoutMs of zero or less yields null at once.
            val closed =
                withTimeoutOrNull(timeoutMs) {
                    isClosed.first { it }
                }

            if (closed != null) {
                logger.logWarning("Connection is closed; fetching home data")
            } else {
                logger.logWarning("Timeout waiting for connection close; proceeding to load home data")
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            // Cancellation is rethrown instead of being returned as a failure.
            currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
}
