/*
 * Runs a request with freshly fetched login data on the IO dispatcher and wraps the outcome in a
 * Result. It retries when the request throws or when shouldDoRetry rejects its value. Cancellation
 * is rethrown rather than captured.
 */
package com.rentavo.data.gateway.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import model.LoginData
import java.util.concurrent.CancellationException

suspend fun <T> BaseAuthGateway.runRequestWithUser(
    maximumRetries: Int = 0,
    minimumBackoff: Long = 3000,
    onAttemptUpdate:(Int) -> Unit = {},
    shouldDoRetry: (T) -> Boolean = { result -> false },
    request: suspend (LoginData) -> T,
): Result<T> = withContext(Dispatchers.IO) {
    runCatching {
        // Simple execution for no-retry case
        if (maximumRetries <= 0) {
            // With maximumRetries of 0 or less, there is one attempt and onAttemptUpdate is never
            // called.
            return@runCatching request(getLoginDataSuspend())
        }

        // Loop-based execution for retry case
        for (attempt in 1..maximumRetries) {
            val result = runCatching {
                onAttemptUpdate(attempt)
                request(getLoginDataSuspend())
            }.onFailure { if (it is CancellationException) throw it }
            val exception = result.exceptionOrNull()
            if (exception != null) {
                if (exception is CancellationException) throw exception
                // Only thrown attempts wait, and the wait grows by 3000 ms per attempt. With the
                // default minimumBackoff of 3000, attempt 1 waits 3000 ms and attempt 2 waits 6000
                // ms.
                delay((attempt - 1) * 3000L + minimumBackoff)
            } else {
                val value = result.getOrThrow()
                if (!shouldDoRetry(value)) {
                    return@runCatching value
                }
            }
        }

        // Final attempt if all retries fail
        onAttemptUpdate(maximumRetries + 1)
        // This extra attempt is not caught per attempt, so its exception lands in the outer
        // Result. For example, maximumRetries 2 allows up to 3 calls.
        val finalResult = request(getLoginDataSuspend())

        // If it needed a retry, fail after executing since there are no retries left
        if (shouldDoRetry(finalResult)) {
            throw IllegalStateException("Retry condition not met and no retries left.")
        }
        finalResult
    }.onFailure { if (it is CancellationException) throw it }
}
