package com.rentavo.avatar.ml.core.impl.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import unnamed.ChatScope

/**
 * Runs [drainTail] under [NonCancellable], so the close runs to completion even when the calling
 * coroutine is cancelled.
 */
internal suspend fun CoroutineScope.newTail(
    lifecycle: EngineLifecycle,
    closeable: AutoCloseable,
    owner: ChatScope,
) {
    // Without NonCancellable, cancelling the caller could stop drainTail at a suspension point
    // before the close finishes.
    withContext(NonCancellable) {
        drainTail(lifecycle, closeable, owner)
    }
}
