/*
 * Posts a message and reports the outcome through the given deferred instead of throwing.
 */
package com.rentavo.chat.core.data.network

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.ChatController
import unnamed.OutgoingChatMessage

internal suspend fun ChatController.postMessageSignal(req: OutgoingChatMessage, result: CompletableDeferred<Unit>) {
    try {
        postMessage(req)
    } catch (t: Throwable) {
        // Throws here if this coroutine was cancelled, so cancellation propagates rather than
        // being stored as a failure in result.
        currentCoroutineContext().ensureActive()
        result.completeExceptionally(t)
        return
    }
    result.complete(Unit)
}
