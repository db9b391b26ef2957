package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.time.TimeMark

/** Where the engine lifecycle stands; the lifecycle changes it under its state lock. */
sealed interface LifecycleState {
    /**
     * No engine. [tail] is the previous engine's teardown, which the next build waits for;
     * [busyTail] is set when that teardown overran, so prepares refuse with BUSY while it runs.
     */
    class Idle(val tail: Job?, val busyTail: Job?) : LifecycleState

    /** Build [seq] is running in [scope]; its joiners await [callback]. */
    class Pending(
        val seq: Long,
        val scope: CoroutineScope,
        val callback: CompletableDeferred<BuildOutcome>,
    ) : LifecycleState {
        /** Armed once the build starts while leases are active. */
        var deadline: TimeMark? = null
        var watcher: Job? = null
        /** Set once the build is settled or expired, so it is not joinable any more. */
        var cancelled: Boolean = false
    }

    /** Build [seq] published [engine], which lives in [scope]. */
    class TeardownState(val seq: Long, val engine: AutoCloseable, val scope: CoroutineScope) : LifecycleState

    /** Build [seq] failed with [cause]; [teardown] drains what it had built, if anything. */
    class ErrorResult(val seq: Long, val cause: Throwable, val teardown: Job?) : LifecycleState
}
