/*
 * Cross-axis alignment that places a child by its HorizontalBias alone; dimensions and index are
 * ignored.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

/** Aligns children using a horizontal bias. */
data class HorizontalCrossAxisAlignment(val horizontal: HorizontalBias) :
    CrossAxisAlignment() {

    override fun calculateCrossAxisPosition(
        size: Int,
        space: Int,
        layoutDirection: LayoutDirection,
        dimensions: Dimensions,
        index: Int
    ): Int {
        // The bias takes space before size, the reverse of this method's parameter order.
        return horizontal.align(space, size, layoutDirection)
    }

    override fun toString(): String {
        return "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
    }
}
