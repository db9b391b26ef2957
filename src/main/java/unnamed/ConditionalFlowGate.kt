/*
 * Publishes a read-only StateFlow that is true only while both flags are set and condition returns
 * false.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConditionalFlowGate(
    val condition: LazyValueSupplier
) {
    val lock = Any()

    var isRunning = false
    var isPending = false
    var currentJob: JobToken? = null

    val stateFlow = MutableStateFlow(false)
    val flow: StateFlow<Boolean> = stateFlow.asStateFlow()

    /**
     * Re-evaluates condition on each call, so the flow reflects it only as of the latest update.
     */
    fun updateState() {
        stateFlow.value = isRunning && isPending && condition.invoke().not()
    }

    fun clearIfCurrent(job: JobToken) {
        // A token other than currentJob leaves the flags and flow untouched.
        synchronized(lock) {
            if (currentJob == job) {
                isPending = false
                isRunning = false
                updateState()
            }
        }
    }
}
