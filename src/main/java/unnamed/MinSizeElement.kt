/*
 * Creates a MinSizeNode from a text style. On update, it resolves the style's defaults against the
 * node's layout direction and passes it to the node along with the font resolver from a
 * composition local. It then updates the node's min size state and requests a new measurement.
 * Equality and hash depend only on the style.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

private class MinSizeElement(
    val minSize: TextStyle
) : ModifierNodeElement<MinSizeNode>() {
    public override fun create(): MinSizeNode {
        return MinSizeNode(minSize)
    }

    public override fun update(node: MinSizeNode) {
        val layoutDirection: LayoutDirection = requireLayoutNode(node).layoutDirection
        val resolvedStyle = resolveDefaults(minSize, layoutDirection)
        node.updateStyle(resolvedStyle, currentValueOf(node, androidx.compose.ui.platform.o.k) as FontResolver)
        // The min size state must already be set on the node; if it is missing, update fails
        // through throwIllegalState.
        val state: MinSizeState? = node.minSizeState
        if (state != null) {
            MinSizeState.update(
                state,
                null,
                null,
                resolvedStyle,
                23
            )
            // Measurement is invalidated so the resolved style can change the node's size.
            invalidateMeasurement(node)
        } else {
            throwIllegalState("Min size state is not set.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinSizeElement) return false
        return minSize == other.minSize
    }

    override fun hashCode(): Int {
        return minSize.hashCode()
    }
}
