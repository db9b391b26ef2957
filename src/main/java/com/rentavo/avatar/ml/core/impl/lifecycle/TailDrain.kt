package com.rentavo.avatar.ml.core.impl.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import unnamed.ChatScope

/**
 * Hands [closeable] and the job of [owner]'s context to [EngineLifecycle.drainLogged].
 */
internal suspend fun CoroutineScope.drainTail(
    lifecycle: EngineLifecycle,
    closeable: AutoCloseable,
    owner: ChatScope,
) = lifecycle.drainLogged(closeable, owner.coroutineContext.job)
