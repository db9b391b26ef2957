package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A one-shot event carried on a flow that replays: the first reader takes its content, later
 * readers (a collector that subscribes again) get null.
 */
class EventWrapper<out T>(private val content: T) {
    private val handled = AtomicBoolean(false)

    fun getContentIfNotHandled(): T? = if (handled.compareAndSet(false, true)) content else null
}
