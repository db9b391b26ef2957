/*
 * Wraps another InsetsValues and passes through only the sides whose bit is set in sides.value,
 * returning 0 for the rest. Left and right check different bits depending on layout direction,
 * while top and bottom use fixed bits. Equality and hash depend on both the wrapped insets and the
 * sides.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

internal class WindowInsetsSidesFilter(
    private val insets: InsetsValues,
    private val sides: WindowInsetsSides
) : InsetsValues {

    // Bit 0x10 allows the top inset
    override fun getTop(density: Density): Int =
        if ((sides.value and 0x10) != 0) insets.getTop(density) else 0

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        // Bit 8 allows the left inset in LTR, bit 2 in RTL
        val allowLeftBit = if (layoutDirection == LayoutDirection.Ltr) {
            8
        } else {
            2
        }

        // Example: with sides.value 0x18, LTR returns the wrapped left inset because bit 8 is set,
        // but RTL checks bit 2, which is clear, so left is 0.
        return if ((sides.value and allowLeftBit) != 0) {
            insets.getLeft(density, layoutDirection)
        } else {
            0
        }
    }

    // Bit 0x20 allows the bottom inset
    override fun getBottom(density: Density): Int =
        if ((sides.value and 0x20) != 0) insets.getBottom(density) else 0

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        // Bit 4 allows the right inset in LTR, bit 1 in RTL
        val allowRightBit = if (layoutDirection == LayoutDirection.Ltr) {
            4
        } else {
            1
        }

        // Bit 8 in RTL or bit 2 in LTR never enables the right side.
        return if ((sides.value and allowRightBit) != 0) {
            insets.getRight(density, layoutDirection)
        } else {
            0
        }
    }

    override fun equals(other: Any?): Boolean =
        other is WindowInsetsSidesFilter &&
            insets == other.insets &&
            sides == other.sides

    override fun hashCode(): Int {
        var result = insets.hashCode()
        result = 31 * result + sides.hashCode()
        return result
    }

    override fun toString(): String = "($insets only $sides)"
}
