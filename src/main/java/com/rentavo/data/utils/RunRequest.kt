/*
 * Runs a suspending call on the IO dispatcher with bounded retries and returns its outcome as a
 * Result. Before each attempt, onRetry gets the attempt number and the previous error. After the
 * retry attempts, one last attempt runs, and its exception or rejected value becomes the failure.
 */
package com.rentavo.data.utils

import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import unnamed.ChatConfig
import kotlinx.coroutines.Dispatchers
import unnamed.AppLogger

class RunRequest(private val delegate: ChatConfig) {

    /**
     * Makes up to maxRetries + 1 calls. With the defaults, attempt 1 fails and waits 1000 ms,
     * attempt 2 fails and waits 4000 ms, and attempt 3 decides the result.
     */
    suspend operator fun <T> invoke(
        maxRetries: Int = 2,
        delayMillis: Long = 1_000L,
        shouldRetry: (T) -> Boolean = { false },
        onRetry: (Int, Throwable?) -> Unit,
        call: suspend () -> T,
    ): Result<T> = withContext(Dispatchers.IO) {
        guarded {
            // With no retries, exactly one call is made and reported as attempt 1.
            if (maxRetries <= 0) {
                onRetry.invoke(1, null)
                return@guarded call()
            }

            var attempt = 0
            var lastError: Throwable? = null

            repeat(maxRetries) {
                attempt++
                onRetry(attempt, lastError)
                val result = guarded { call() }

                if (result.isSuccess) {
                    val value = result.getOrThrow()
                    if (!shouldRetry(value)) return@guarded value
                    // A value rejected by shouldRetry is not an error, so the next attempt is
                    // reported with null.
                    lastError = null
                } else {
                    lastError = result.exceptionOrNull()
                }

                // Back-off grows by 3 seconds with every attempt.
                delay((delayMillis + (attempt - 1) * 3_000L).milliseconds)
            }

            // This last attempt is not guarded on its own, so its exception ends the outer guarded
            // block as a failure.
            attempt++
            onRetry(attempt, lastError)

            val value = call()
            if (shouldRetry(value)) error("Retry condition not met and no retries left.")
            value
        }
    }

    /**
     * The same with the default back-off, where each attempt is logged as "[attempt, last error]
     * errorMessage...".
     */
    suspend operator fun <T> invoke(
        retries: Int = 2,
        errorMessage: () -> String,
        call: suspend () -> T,
    ): Result<T> = invoke(retries, 1_000L, { false }, { attempt, error -> AppLogger.log("[$attempt, $error] ${errorMessage()}...") }, call)

    private suspend fun <R> guarded(block: suspend () -> R): Result<R> =
        runCatching { block() }
            .onFailure { coroutineContext.ensureActive() }
}
