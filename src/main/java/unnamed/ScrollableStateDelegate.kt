/*
 * Forwards scrolling to a wrapped state while answering edge queries from snapshot-derived states
 * over the given edges. Scroll calls and progress go straight to the delegate; only
 * canScrollBackward and canScrollForward read edges.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

class ScrollableStateDelegate(
    val delegate: ScrollableState,
    edges: ScrollEdges,
) : ScrollableState {
    override val isScrollInProgress: Boolean get() {
        return delegate.isScrollInProgress
    }

    override fun dispatchRawDelta(delta: Float): Float = delegate.dispatchRawDelta(delta)

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit,
    ) {
        return delegate.scroll(scrollPriority, block)
    }

    /**
     * Derived state rereads edges only when the snapshot values it reads change.
     */
    val canScrollBackwardState = SnapshotStates.derivedOf { edges.canScrollBackward }

    override fun canScrollBackward() = canScrollBackwardState.value

    val canScrollForwardState = SnapshotStates.derivedOf { edges.canScrollForward }

    override fun canScrollForward() = canScrollForwardState.value
}
