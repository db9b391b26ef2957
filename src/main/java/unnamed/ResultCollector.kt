/*
 * Collects flow values into a shared Ref by kind. Kind 0 appends each value to a list already held
 * in the ref. Any other kind stores the first value and aborts the flow.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class ResultCollector(
    private val ref: Ref.ObjectRef<Any?>,
    private val kind: Byte,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = ref.element as MutableList<Any?>
                list.add(value)
                ref.element = list
            }
            // Any other kind keeps the element and stops the flow.
            else -> {
                ref.element = value
                throw AbortFlowException(this)
            }
        }
    }
}
