/*
 * Exposes a read-only state flow's current value and lets callers collect it. getValueTracked also
 * puts this wrapper into a thread-local buffer when the thread flag is true; a null flag is
 * treated as false.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateFlowWrapper(
    private val flow: ReadOnlyStateFlow<Any?>,
) : ValueHolder {
    fun getValueTracked(readFrom: PropertyMarker): Any? {
        if (threadFlag.get() == true) {
            threadBuffer.set(this)
        }
        return flow.value
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(collector)
    }


    override val value: Any?
        get() = flow.value
}
