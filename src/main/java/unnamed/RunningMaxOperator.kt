/*
 * Int operator mapping each value to its maximum with the shared IntRef element.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.max

class RunningMaxOperator(val maxSoFar: Ref.IntRef) : java.util.function.IntUnaryOperator {
    override fun applyAsInt(value: Int): Int {
        return max(value, maxSoFar.element)
    }
}
