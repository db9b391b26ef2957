/*
 * Counts how many press, focus and autofill interactions are still open and copies whether each
 * count is above zero into the node's p, q and r fields. The counters live in shared Ref.IntRef
 * holders, so their totals carry over from one emit call to the next.
 */
package unnamed

import androidx.compose.foundation.d
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CountingFlowCollector(
    private val activeCount: Ref.IntRef,
    private val focusCount: Ref.IntRef,
    private val overlayCount: Ref.IntRef,
    private val node: d
) : FlowCollector<InteractionEvent> {
    /**
     * Other event types change no counter but still run the sync below.
     */
    override suspend fun emit(value: InteractionEvent) {
        when (value) {
            // Increment on start, decrement on end or cancel
            is PressStartEvent -> activeCount.element++
            is PressEndEvent -> activeCount.element--
            is PressCancelEvent -> activeCount.element--
            is FocusStartEvent -> focusCount.element++
            is FocusEndEvent -> focusCount.element--
            is AutoFillStartEvent -> overlayCount.element++
            is AutoFillEndEvent -> overlayCount.element--

        }
        // Update the modifier node
        var changed = false
        val newActive = activeCount.element > 0
        val newFocus = focusCount.element > 0
        val newOverlay = overlayCount.element > 0
        if (node.p != newActive) {
            node.p = newActive
            changed = true
        }
        if (node.q != newFocus) {
            node.q = newFocus
            changed = true
        }
        if (node.r != newOverlay) {
            node.r = newOverlay
            changed = true
        }
        // Invalidates only when a flag flipped. With two presses open, ending one leaves
        // activeCount at 1, so p stays true and nothing is invalidated.
        if (changed) {
            ModifierHelpers.invalidate(node)
        }
    }
}
