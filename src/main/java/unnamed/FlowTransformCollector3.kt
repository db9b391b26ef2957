/*
 * Sits between an upstream flow and a downstream collector and runs a suspending transform on each
 * value before forwarding it. The constructor's argument order picks the mode: (downstream,
 * transform) gives mode 1 and (transform, downstream) gives mode 0. In mode 0 the transform's
 * Boolean result decides whether collection stops.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowTransformCollector3 private constructor(
    val mode: Byte,
    val transform: suspend (Any?) -> Any?,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    constructor(downstream: FlowCollector<Any?>, transform: suspend (Any?) -> Any?) :
            this(1.toByte(), transform, downstream)

    constructor(transform: suspend (Any?) -> Any?, downstream: FlowCollector<Any?>) :
            this(0.toByte(), transform, downstream)

    override suspend fun emit(value: Any?) {
        // Mode 0 forwards values while the predicate holds; any other mode runs the action first.
        if (mode == 0.toByte()) {
            val cont: Boolean = transform(value) as Boolean
            // Collection ends at the first false result, and that value is never forwarded
            // downstream.
            if (!cont) throw AbortFlowException(this)
            downstream.emit(value)
        } else {
            transform(value)
            downstream.emit(value)
        }
    }
}
