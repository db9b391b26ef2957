package com.rentavo.avatar.ml.core.impl.lifecycle

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import unnamed.Logger as Logging

/**
 * Runs the queued actions one at a time, isolating failures. A [CancellationException] thrown by an
 * action ends the loop only when this coroutine itself is cancelled; otherwise it is logged like any
 * other failure. Actions slower than 16 ms are logged with their label.
 */
internal suspend fun CoroutineScope.drainActions(lifecycle: EngineLifecycle) {
    for (action in lifecycle.actions) {
        val t0 = System.nanoTime()
        try {
            action.onClick()
        } catch (e: CancellationException) {
            // Rethrows if this coroutine is cancelled, ending the loop; a CancellationException
            // raised by the action alone falls through to the log below.
            kotlin.coroutines.coroutineContext.ensureActive()
            Logging.logger.e(e, "avatar-engine: action failed")
        } catch (ex: Throwable) {
            Logging.logger.e(ex, "avatar-engine: action failed")
        }
        // Truncates to whole milliseconds: 16.9 ms becomes 16 and is not reported as slow.
        val ms = (System.nanoTime() - t0) / 1_000_000
        if (ms > 16) {
            Logging.logger.w(
                "avatar-engine: slow action %s %dms",
                action.label,
                ms,
            )
        }
    }
}
