/*
 * Coroutine context key that, as a data class, equals any other key wrapping the same ThreadLocal.
 */
package unnamed

data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>
