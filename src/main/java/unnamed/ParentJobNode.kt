/*
 * Base for nodes linked into a coroutine job's node list; dispose removes the node from job, so
 * job must be assigned first.
 */
package unnamed

abstract class ParentJobNode : kotlinx.coroutines.internal.LockFreeLinkedListNode(), DisposableHandle,
    Incomplete {
    lateinit var job: kotlinx.coroutines.JobSupport

    abstract fun onCancellation(cause: Throwable?)

    /**
     * Always reports itself active with no list of its own; isRemovable defaults to false and may
     * be overridden.
     */
    override val isActive: Boolean
        get() = true

    override val list: NodeList?
        get() = null

    override fun dispose() {
        job.removeNode(this)
    }

    open val parent: Job
        get() = job

    open val isRemovable: Boolean
        get() = false

    override fun toString(): String =
        "${javaClass.simpleName}@${UiUtils2.identityHash(this)}" + "[job@${UiUtils2.identityHash(job)}]"
}
