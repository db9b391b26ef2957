/*
 * Adapts a Kotlin lambda to ValueConsumer and exposes it as functionDelegate, so two adapters
 * wrapping the same lambda compare equal.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class KotlinConsumerAdapter(val function: (Any?) -> Unit) : ValueConsumer<Any?>, FunctionAdapter {

    override fun accept(t: Any?) = function(t)

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Equality holds only against another ValueConsumer adapter whose delegate equals this
        // lambda.
        if (other is ValueConsumer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
