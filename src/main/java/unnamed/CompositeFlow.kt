/*
 * Wraps an upstream EventFlow and collects it in one of several ways around a suspending block,
 * with the way fixed at construction by a byte mode. Each call to collect checks the mode once.
 * Mode 0 runs the block against a SafeCollector before collecting the upstream. Mode 2, and any
 * mode outside 0 to 2, feed upstream values through a ForwardingCollector that holds the block,
 * and mode 2 also absorbs its own abort.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

// The mode selects which flow operator this instance implements.
class CompositeFlow(
    private val flow: EventFlow,
    private val block: suspend (Any?) -> Any?,
    private val mode: Byte,
) : EventFlow {
    /**
     * Defaults the mode to 0, the path that runs the block before collecting.
     */
    constructor(flow: EventFlow, block: suspend (Any?) -> Any?) : this(flow, block, 0)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode.toInt()) {
            // onStart: runs the block before the upstream is collected
            0 -> {
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    block(safeCollector)
                } finally {
                    // The intercepted continuation is released even if the block throws, but the
                    // upstream is collected only when the block returns normally.
                    safeCollector.releaseIntercepted()
                }
                flow.collect(collector)
            }
            1 -> {
                val flag = Ref.BooleanRef()
                flow.collect(kotlinx.coroutines.flow.j(flag, collector, block))
            }
            // takeWhile: an abort raised by this collector ends the collection normally
            2 -> {
                val forwardingCollector = ForwardingCollector(block, collector)
                try {
                    flow.collect(forwardingCollector)
                } catch (e: AbortFlowException) {
                    // An abort owned by another collector, such as a nested operator's, is
                    // rethrown so that operator can end its own collection.
                    if (e.owner !== forwardingCollector) throw e
                    // If the coroutine was cancelled, cancellation is raised here instead of
                    // ending normally.
                    coroutineContext.ensureActive()
                }
            }
            else -> flow.collect(ForwardingCollector(collector, block))
        }
    }
}
