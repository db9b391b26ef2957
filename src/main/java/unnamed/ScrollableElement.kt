/*
 * Carries four scroll settings as a modifier element. create builds a ScrollingLogic node from
 * them, and update copies the same four values onto an existing node. equals and hashCode compare
 * exactly those four values, so elements built with equal settings count as equal.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

private class ScrollableElement(
    private val state: ScrollableElementState,
    private val flingBehavior: ScrollBehavior,
    private val enabled: Boolean,
    private val orientation: Orientation
) : ModifierNodeElement2<ScrollingLogic>() {
    override fun create(): ScrollingLogic {
        val scrollingLogic = ScrollingLogic()
        scrollingLogic.state = state
        scrollingLogic.flingBehavior = flingBehavior
        scrollingLogic.enabled = enabled
        scrollingLogic.orientation = orientation
        return scrollingLogic
    }

    /**
     * Assigns the same four fields as create, so a reused node ends up matching a freshly created
     * one.
     */
    override fun update(node: ScrollingLogic) {
        val scrollingLogic = node
        scrollingLogic.state = state
        scrollingLogic.flingBehavior = flingBehavior
        scrollingLogic.enabled = enabled
        scrollingLogic.orientation = orientation
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollableElement) return false
        return state == other.state &&
            flingBehavior == other.flingBehavior &&
            enabled == other.enabled &&
            orientation == other.orientation
    }

    /**
     * Standard 31-based combine over the same fields equals compares, so equal elements always
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + flingBehavior.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + orientation.hashCode()
        return result
    }
}
