/*
 * Describes scroll settings as a modifier element: create builds a ScrollableNode2 from the five
 * properties, and update copies them onto an existing node. equals and hashCode cover the same
 * five properties, and equals compares canScroll by reference, so a new lambda instance counts as
 * a change.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

class ScrollableElement2(
        val canScroll: () -> Boolean,
        val state: TimedValueSource,
        val orientation: Orientation,
        val enabled: Boolean,
        val reverseDirection: Boolean,
) : ModifierNodeElement2<ScrollableNode2>() {

    override fun create(): ScrollableNode2 =
            ScrollableNode2(canScroll, state, orientation, enabled, reverseDirection)

    override fun update(node: ScrollableNode2) {
        node.canScroll = canScroll
        node.state = state

        // A change of orientation alone calls cancelOwner and does not recalculate the scroll
        // state.
        val oldOrientation = node.orientation
        val newOrientation = orientation
        if (oldOrientation != newOrientation) {
            node.orientation = newOrientation
            AlertDialog2.cancelOwner(node)
        }
        // A change in either flag recalculates the scroll state before cancelOwner is called.
        if (
                node.enabled != enabled ||
                        node.reverseDirection != reverseDirection
        ) {
            node.enabled = enabled
            node.reverseDirection = reverseDirection
            node.recalculateScrollState()
            AlertDialog2.cancelOwner(node)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollableElement2) return false

        return canScroll === other.canScroll &&
                state == other.state &&
                orientation == other.orientation &&
                enabled == other.enabled &&
                reverseDirection == other.reverseDirection
    }

    /**
     * Folds the five hashes in a 31-based chain: canScroll is innermost and reverseDirection is
     * added last, unmultiplied.
     */
    override fun hashCode(): Int {
        return reverseDirection.hashCode() +
                (this.enabled.hashCode() +
                        ((this.orientation.hashCode() + (this.state.hashCode() + this.canScroll.hashCode() * 31) * 31) * 31) * 31)
    }
}
