package com.rentavo.avatar.ml.core.impl.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * The grace timer of [joinTailBounded]: sleeps the configured [EngineLifecycle.tailTimeout] through
 * [EngineLifecycle.delayer]. It is raced against the tail owner's join — see [joinTailBounded].
 */
internal suspend fun CoroutineScope.boundTail(lifecycle: EngineLifecycle) {
    // When this sleep returns, the timer's await wins the race in joinTailBounded, yielding false.
    lifecycle.delayer.sleep(lifecycle.tailTimeout.inWholeMilliseconds)
}
