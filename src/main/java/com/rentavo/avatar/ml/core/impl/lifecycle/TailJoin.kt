package com.rentavo.avatar.ml.core.impl.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select

/**
 * Waits for [owner] to finish, but never longer than the configured [EngineLifecycle.tailTimeout]:
 * the join races against a grace timer and returns true if the owner completed first, false if the
 * timer fired first. The timer is cancelled either way, so the join settles in bounded time.
 */
internal suspend fun CoroutineScope.joinTailBounded(
    lifecycle: EngineLifecycle,
    owner: Job,
): Boolean {
    val timer =
        async {
            boundTail(lifecycle)
        }
    val joined =
        select<Boolean> {
            owner.onJoin {
                true
            }
            timer.onAwait {
                false
            }
        }
    // Stops the timer if the owner won, so it does not keep sleeping as a child of this scope.
    timer.cancel()
    return joined
}
