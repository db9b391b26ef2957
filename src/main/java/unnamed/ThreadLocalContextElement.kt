/*
 * Coroutine context element that puts value into threadLocal while the coroutine runs and restores
 * the previous value afterward.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ThreadLocalContextElement(
    private val value: Any?,
    private val threadLocal: ThreadLocal<Any?>
) : ThreadStateElement {
    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    /**
     * Returns the old value, which restoreThreadState later writes back.
     */
    override fun saveThreadState(): Any? = threadLocal.get().also {
        threadLocal.set(value)
    }

    override fun restoreThreadState(previousState: Any?) {
        threadLocal.set(previousState)
    }

    override fun toString(): String =
        "ThreadLocal(value=$value, threadLocal = $threadLocal)"
}
