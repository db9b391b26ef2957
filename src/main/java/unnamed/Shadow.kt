/*
 * Describes a shadow by radius, packed offset, packed color, alpha and blend mode. Alpha is
 * clamped into 0 to 1 and the blend mode is stored as a byte at construction. Equality, hashing
 * and the text form all cover these five values. The spread is fixed at 0 in each of them, and the
 * text form always shows a null brush.
 */
package unnamed

class Shadow(
    val radius: Float,
    val offset: Long,
    val color: Long,
    alpha: Float,
    blendMode: Int,
) {
    /**
     * toByte keeps only the low eight bits, so 3 stays 3 but 256 becomes 0.
     */
    val blendMode: Byte = blendMode.toByte()
    /**
     * Example: 1.4 becomes 1.0 and -0.2 becomes 0.0, so equal inputs after clamping compare equal.
     */
    val alpha: Float = FloatMath.clamp(alpha, 0.0f, 1.0f)

    // a color value of 16 is replaced by the default color
    constructor(color: Long, offset: Long) : this(
        1.0f,
        offset,
        if (color == 16L) ColorValue2.defaultValue else color,
        1.0f,
        3,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Shadow) {
            return false
        }
        // Radius and color go through their own comparison helpers, while offset, alpha and blend
        // mode use plain ==.
        return DimensionValue.areEqual(radius, other.radius) &&
            DimensionValue.areEqual(0.0f, 0.0f) &&
            offset == other.offset &&
            alpha == other.alpha &&
            blendMode == other.blendMode &&
            ColorUtils.areEqual(color, other.color)
    }

    override fun hashCode(): Int {
        // Folds, in order, spread 0, radius, offset, alpha, blend mode and color, the same values
        // equals compares.
        val withSpread = StringBuildUtilsKt.combineHashFloat(0.0f, radius.hashCode() * 31, 31)
        val withOffset = MiscUtils.combineHashLong(offset, withSpread, 31)
        val withAlpha = StringBuildUtilsKt.combineHashFloat(alpha, withOffset, 31)
        val withBlendMode = MiscUtils.combineHashInt(blendMode.toInt(), withAlpha, 31)
        return MiscUtils.combineHashLong(color, withBlendMode, 31)
    }

    override fun toString(): String {
        return "Shadow(radius=" + DimensionValue.describe(radius) +
            ", spread=" + DimensionValue.describe(0.0f) +
            ", offset=" + OffsetValue.describe(offset) +
            ", alpha=" + alpha +
            ", blendMode=" + DrawingUtils.describeBlendMode(blendMode.toInt()) +
            ", color=" + ColorValue2.describe(color) +
            ", brush=null)"
    }
}
