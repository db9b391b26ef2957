/*
 * Stores the first emitted value, even null, in a shared holder and calls fail on any later
 * emission.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SingleElementCollector<R>(private val result: Ref.ObjectRef<Any?>) :
    FlowCollector<R?> {
    override suspend fun emit(value: R?) {
        if (result.element == UNSET) result.element = value else fail("Flow has more than one element")
    }
}
