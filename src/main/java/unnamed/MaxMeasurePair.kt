/*
 * Combines two InsetsValues into one whose every intrinsic measurement is the larger of the two.
 * For example, a min intrinsic width of 8 from first and 12 from second gives 12.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

import kotlin.math.max

class MaxMeasurePair(
    val first: InsetsValues,
    val second: InsetsValues,
) : InsetsValues {
    override fun minIntrinsicWidth(density: Density): Int {
        return max(first.minIntrinsicWidth(density), second.minIntrinsicWidth(density))
    }

    override fun minIntrinsicHeight(density: Density, layoutDirection: LayoutDirection): Int {
        return max(
            first.minIntrinsicHeight(density, layoutDirection),
            second.minIntrinsicHeight(density, layoutDirection),
        )
    }

    override fun maxIntrinsicWidth(density: Density): Int {
        return max(first.maxIntrinsicWidth(density), second.maxIntrinsicWidth(density))
    }

    override fun maxIntrinsicHeight(density: Density, layoutDirection: LayoutDirection): Int {
        return max(
            first.maxIntrinsicHeight(density, layoutDirection),
            second.maxIntrinsicHeight(density, layoutDirection),
        )
    }

    /**
     * Equality is structural and depends on order, so a pair of a and b does not equal a pair of b
     * and a.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MaxMeasurePair -> false
            else -> other.first == first &&
                other.second == second
        }
    }

    /**
     * Weighting second by 31 usually gives swapped pairs different hashes, in line with the
     * order-sensitive equals.
     */
    override fun hashCode(): Int {
        return first.hashCode() + second.hashCode() * 31
    }

    override fun toString(): String {
        return "($first \u222a $second)"
    }
}
