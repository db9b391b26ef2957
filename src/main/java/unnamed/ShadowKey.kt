/*
 * Groups an outline shape, a packed size, a layout direction, a density and an optional shadow
 * into a mutable key with value equality. Two keys match only when every field matches.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class ShadowKey(
    var shape: OutlineShape,
    var size: Long,
    var layoutDirection: LayoutDirection,
    var density: Float,
    var shadow: Shadow?,
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ShadowKey -> false
            shape != other.shape -> false
            !SizeUtils.isEqual(size, other.size) -> false
            layoutDirection != other.layoutDirection -> false
            // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike
            // the == operator on floats.
            java.lang.Float.compare(density, other.density) != 0 -> false
            shadow != other.shadow -> false
            else -> true
        }
    }

    /**
     * A null shadow adds 0, so equals still separates a null shadow from a non-null one whose hash
     * is 0.
     */
    override fun hashCode(): Int {
        var h = shape.hashCode() * 31
        h = HashCombine.mixLong(size, h, 31)
        h = (layoutDirection.hashCode() + h) * 31
        h = StringBuildUtilsKt.hashFloat(density, h, 31)
        return h + (shadow?.hashCode() ?: 0)
    }

    override fun toString(): String {
        var s = "ShadowKey(shape="
        s += "$shape, size="
        s += "${SizeUtils.toStr(size)}, layoutDirection="
        s += "$layoutDirection, density="
        s += "$density, shadow="
        s += "$shadow)"
        return s
    }
}
