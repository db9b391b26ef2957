/*
 * Waits, up to a timeout, for a boolean connection flow to report disconnected, and returns the
 * outcome as a Result.
 */
package com.rentavo.domain

import kotlin.time.Duration
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class ChatSocketConnectionState(
    private val connectionState: StateFlow<Boolean>,
) {
    suspend fun awaitConnectionClosed(timeout: Duration): Result<Boolean> {
        // A timeout becomes a failed Result, and a successful Result always holds false.
        return runCatching {
            withTimeout(timeout = timeout) {
                connectionState.first { isConnected -> !isConnected }
            }
        }
    }
}
