/*
 * Tracks how many progress operations are open: a started event adds one, and a finished or failed
 * event subtracts one. Whenever host.r differs from whether the count is above zero, the new value
 * is stored in host.r and host is invalidated.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ProgressCounterCollector(
    val counter: Ref.IntRef,
    val host: androidx.compose.material3.u,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that isn't a ProgressEvent throws ClassCastException. Other event kinds leave
        // the count unchanged but still run the check below.
        val event: ProgressEvent = value as ProgressEvent
        val step: Int = 1
        if (event is ProgressStarted) {
            counter.element += step
        } else if (event is ProgressFinished) {
            counter.element -= step
        } else if (event is ProgressFailed) {
            counter.element -= step
        }
        val attached: Boolean = counter.element > 0
        if (host.r != attached) {
            host.r = attached
            ComposeUtils2.invalidate(host)
        }
    }
}
