/*
 * Disposes the handle of every node in the given array, either on cancellation or by a direct
 * disposeHandles call.
 */
package unnamed

class DisposeHandlersOnCancel(val handles: Array<HandleNode>) : CancellationListener {
    override fun onCancellation(cause: Throwable?) {
        disposeHandles()
    }

    fun disposeHandles() {
        handles.forEach { it.handle.dispose() }
    }

    override fun toString(): String {
        return "DisposeHandlersOnCancel[$handles]"
    }
}
