/*
 * Cancels a continuation with the cause computed from the parent job when that job is cancelled.
 * For a reusable continuation, it first updates the dispatched delegate's reusable-state slot with
 * lock-free compare-and-swap. If that slot was claimed, the cause is stored there and cancel is
 * not called. Non-reusable continuations are also detached from the parent after cancelling.
 */
package unnamed

internal class CancelHandler(
    private val continuation: CancellableContinuation<*>
) : ParentJobNode() {

    override fun onCancellation(cause: Throwable?) {
        val job = job
        val getContinuation = continuation

        val cancel = getContinuation.cancellationCause(job)

        if (getContinuation.isReusable()) {
            // Hand the cause to a claimed reusable continuation, otherwise invalidate its state
            val dispatched = getContinuation.delegate as ReusableContinuation
            val offset = ReusableContinuation.reusableStateOffset
            // A claimed slot gets the cause and returns, and a slot already holding a Throwable
            // returns. Any other state is swapped to null before falling through to cancel. Each
            // inner loop retries only while the slot still holds the value it saw; otherwise the
            // outer loop re-reads it.
            outer@ while (true) {
                val current = UnsafeAccess.unsafe.getObjectVolatile(dispatched, offset)
                val claimed = ContinuationSymbols.REUSABLE_CLAIMED
                if (current == claimed) {
                    do {
                        if (UnsafeAccess.unsafe.compareAndSwapObject(dispatched, ReusableContinuation.reusableStateOffset, claimed, cancel)) return // successfully written
                    } while (UnsafeAccess.unsafe.getObjectVolatile(dispatched, offset) === claimed)
                    continue
                }
                // a cause is already stored
                if (current is Throwable) return
                do {
                    if (UnsafeAccess.unsafe.compareAndSwapObject(dispatched, ReusableContinuation.reusableStateOffset, current, null)) break@outer
                } while (UnsafeAccess.unsafe.getObjectVolatile(dispatched, offset) === current)
            }
        }
        getContinuation.cancel(cancel)
        if (continuation.isReusable() == false) {
            getContinuation.detachChild()
        }
    }

    override fun isRemovable(): Boolean {
        return true
    }
}
