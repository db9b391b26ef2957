/*
 * Suspends until every given deferred is done, starting each one and registering an AwaitAllNode
 * on it that holds the caller's continuation and its own completion handle. All nodes share one
 * DisposeHandlersOnCancel, so their handles can be released together. A counter of unfinished
 * deferreds lives in this object and is changed only through the atomic field updater.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine

class AwaitAllHelper(val deferreds: Array<out Deferred<*>>) {
    companion object {
        @JvmField
        val notCompletedCountUpdater: AtomicIntegerFieldUpdater<AwaitAllHelper> =
            AtomicIntegerFieldUpdater.newUpdater(AwaitAllHelper::class.java, "notCompletedCount\$volatile")
    }

    /**
     * Starts at the number of deferreds, so an empty array starts at zero. The updater finds this
     * field by the exact name string given in the companion, so renaming it breaks the updater.
     */
    @Volatile
    private var `notCompletedCount$volatile`: Int = deferreds.size

    // Registers a completion node on every deferred and disposes them all on cancellation.
    suspend fun awaitAll(): List<Any?> = suspendCancellableCoroutine { continuation ->
        val nodes = Array(deferreds.size) { index ->
            val deferred = deferreds[index]
            deferred.start()
            val node = AwaitAllNode(this, continuation)
            node.handle = deferred.invokeOnCompletion(node)
            node
        }
        val disposeHandler = DisposeHandlersOnCancel(nodes)
        for (node in nodes) {
            node.disposer = disposeHandler
        }
        // If the continuation was already resumed while the nodes were being registered, the
        // handles are disposed at once, because a cancellation handler would never run.
        if (continuation.isCompleted) {
            disposeHandler.disposeAll()
        } else {
            continuation.invokeOnCancellation(disposeHandler)
        }
    }
}
