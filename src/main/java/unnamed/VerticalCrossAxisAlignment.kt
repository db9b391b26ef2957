/*
 * Cross-axis alignment that ignores layout direction, dimensions and alignment line, delegating to
 * the vertical Shape's alignSize with available space first, then item size.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

internal data class VerticalCrossAxisAlignment(val vertical: Shape) : AsyncResultBase() {
    override fun align(size: Int, availableFlowSpace: Int, layoutDirection: LayoutDirection, dimensions: Dimensions, alignmentLine: Int): Int {
        return vertical.alignSize(availableFlowSpace, size)
    }

    override fun toString(): String {
        return "VerticalCrossAxisAlignment(vertical=$vertical)"
    }
}
