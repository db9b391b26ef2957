/*
 * Insets equal to one insets value minus another, side by side, with each side clamped at zero.
 * Sides are recomputed from both operands on every call.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class WindowInsetsDifference(
    val minuend: WindowInsets,
    val subtrahend: WindowInsets
) : WindowInsets {

    override fun getTop(density: Density): Int {
        // Negative results fall back to 0: a top of 10 minus 24 gives 0, while 24 minus 10 gives
        // 14.
        return (minuend.getTop(density) - subtrahend.getTop(density)).takeIf { it >= 0 } ?: 0
    }

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return (minuend.getLeft(density, layoutDirection) -
                subtrahend.getLeft(density, layoutDirection)).takeIf { it >= 0 } ?: 0
    }

    override fun getBottom(density: Density): Int {
        return (minuend.getBottom(density) - subtrahend.getBottom(density)).takeIf { it >= 0 } ?: 0
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return (minuend.getRight(density, layoutDirection) - subtrahend.getRight(
            density,
            layoutDirection
        )).takeIf { it >= 0 } ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowInsetsDifference) return false

        // Order matters: (a - b) and (b - a) are not equal, and hashCode weights minuend by 31 to
        // match.
        return other.minuend == minuend && other.subtrahend == subtrahend
    }

    override fun hashCode(): Int {
        return minuend.hashCode() * 31 + subtrahend.hashCode()
    }

    override fun toString(): String = "($minuend - $subtrahend)"
}
