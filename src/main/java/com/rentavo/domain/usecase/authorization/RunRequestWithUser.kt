/*
 * Runs a suspending request with the user fetched from the gateway, retries it when it throws or
 * when shouldRetry rejects its result, and wraps the outcome in a Result. Cancellation is rethrown
 * both inside the loop and after the outer runCatching, so the caller's coroutine still stops.
 */
package com.rentavo.domain.usecase.authorization

import com.rentavo.data.gateway.base.UserGateway
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class RunRequestWithUser(
    private val service : UserGateway
) {
    suspend operator fun <T> invoke(
        maxAttempts : Int,
        initialDelay : Long,
        onAttempt : (Int) -> Unit,
        shouldRetry : (T) -> Boolean,
        block : suspend (Any) -> T
    ): Result<T> {
        return coroutineScope {
            runCatching {
                // With zero or a negative count, the block runs once and is not retried.
                if(maxAttempts > 0) {
                    var attempt = 0
                    // Failed attempts wait longer each time; failures of the last attempt are not retried
                    while (attempt < maxAttempts) {
                        attempt++
                        runCatching {
                            onAttempt(attempt)
                            block(service.getUser())
                        }.onSuccess { result ->
                            if(!shouldRetry(result))
                                // The labeled return leaves the outer runCatching, which ends the
                                // loop with a successful Result.
                                return@runCatching result
                        }.onFailure { e ->
                            if (e is CancellationException) {
                                throw e
                            } else {
                                // For example, with initialDelay 1000 a failed third attempt waits
                                // 1000 + 2 * 3000 = 7000 ms. A rejected result is retried without
                                // any wait.
                                val currentDelay = initialDelay + (attempt - 1) * 3_000L
                                delay(currentDelay)
                            }
                        }
                    }
                    // After the loop, one more call runs as attempt maxAttempts + 1. Any exception
                    // it throws becomes the Result's failure.
                    attempt++
                    onAttempt(attempt)
                    val lastResult = block(service.getUser())
                    if(shouldRetry(lastResult)) {
                        throw IllegalStateException("Retry condition not met and no retries left.")
                    } else {
                        return@runCatching lastResult
                    }
                } else {
                    return@runCatching block(service.getUser())
                }
            }.onFailure { e ->
                if (e is CancellationException) {
                    throw e
                }
            }
        }
    }
}
