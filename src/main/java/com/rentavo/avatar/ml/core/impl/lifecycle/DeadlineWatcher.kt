package com.rentavo.avatar.ml.core.impl.lifecycle

import kotlinx.coroutines.CoroutineScope
import unnamed.DeadlineRequest

/**
 * Waits out the deadline of [request] through [EngineLifecycle.watch].
 */
internal suspend fun CoroutineScope.watchDeadline(
    lifecycle: EngineLifecycle,
    request: DeadlineRequest,
) = lifecycle.watch(request.timeoutMillis)
