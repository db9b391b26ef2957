/*
 * Builds the session's item list and pushes one buffer through the engine before marking
 * completion. run wraps warm so that any failure other than cancellation completes the deferred
 * exceptionally and is then rethrown.
 */
package com.rentavo.avatar.ml.core.impl.session

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.SampleProcessor

internal class AvatarPrewarmer(
    private val engine: SampleProcessor,
    private val fallbackList: List<Any?>,
    private val prewarmer: suspend () -> List<Any?>,
) {
    var resultItems: List<Any?> = emptyList()
        private set
    private val warmupStep: suspend () -> Unit = {}
    private val completion = CompletableDeferred<Unit>()

    suspend fun run() {
        runCatching { warm() }
            .onFailure {
                // Throws first if this coroutine was cancelled, leaving the deferred incomplete.
                currentCoroutineContext().ensureActive()
                completion.completeExceptionally(it)
            }
            .getOrThrow()
    }

    private suspend fun warm() {
        val result = runCatching { prewarmer() }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // Non-cancellation failures become one item holding the exception's text.
        val items = result.getOrElse { listOf(it.toString()) }
        resultItems = items
        // Only an empty successful result is replaced by fallbackList.
        if (items.isEmpty()) {
            resultItems = fallbackList
        }
        // Zero-filled buffer used to warm up the engine.
        val scratch = FloatArray(48000)
        engine.process(scratch)
        warmupStep()
        completion.complete(Unit)
    }
}
