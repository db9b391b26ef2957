package unnamed

import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a one-argument function as a FunctionAdapter. Equality and hash code follow the wrapped
 * function, and equals compares against another adapter's delegate.
 */
class FunctionDelegateAdapter(val function: Function1<*, *>) : FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    
    override fun equals(other: Any?): Boolean = 
        other is FunctionDelegateAdapter && function == other.getFunctionDelegate()
    
    override fun hashCode(): Int = function.hashCode()
}
