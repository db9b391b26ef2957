/*
 * Base for a task held both in a registration's task list and in that registration's queue. remove
 * detaches it from both and refreshes the queue, and updateEnabled refreshes the queue only when
 * the flag actually changes.
 */
package unnamed

abstract class QueuedTask(
    @JvmField val info: TaskInfo,
    enabled: Boolean
) {
    @JvmField
    var registration: TaskRegistration? = null

    @JvmField
    val leadingItems: List<Any?> = emptyList()

    @JvmField
    val trailingItems: List<Any?> = leadingItems

    @JvmField
    var enabled: Boolean = enabled

    open fun onCancelled() {}

    open fun onStarted(event: TaskEvent) {}

    open fun onProgressed(event: TaskEvent) {}

    fun remove() {
        val registration = this.registration
        // Registration is cleared below, so a repeated call stops here and does nothing.
        if (registration != null && registration.tasks.remove(this)) {
            val queue = registration.queue
            if (this == queue.activeTask) {
                // -1 marks a task still in progress, which is cancelled on removal
                if (queue.state == -1) {
                    onCancelled()
                }
                // The active slot, state and event are reset together, so the queue keeps no trace
                // of this task as active.
                queue.activeTask = null
                queue.state = 0
                queue.activeEvent = null
            }
            queue.enabledTasks.remove(this)
            queue.registeredTasks.remove(this)
            this.registration = null
            queue.refresh()
        }
    }

    fun updateEnabled(enabled: Boolean) {
        if (this.enabled != enabled) {
            this.enabled = enabled
            val registration = this.registration
            if (registration != null) {
                registration.queue.refresh()
            }
        }
    }

    abstract fun onCompleted()
}
