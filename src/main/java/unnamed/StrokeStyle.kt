/*
 * Describes a stroke drawing style made of a width, a miter limit, cap and join codes and an
 * optional dash effect holder, with defaults of miter 4, cap 0, join 0 and no effect. Equality and
 * hash cover all five values, while the text form names the cap and join codes.
 */
package unnamed

public class StrokeStyle(
    public val width: Float,
    public val miter: Float = 4.0f,
    public val cap: Int = 0,
    public val join: Int = 0,
    public val pathEffect: DashEffectHolder? = null,
) : DrawStyle() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeStyle) return false
        if (width != other.width) return false
        if (miter != other.miter) return false
        if (cap != other.cap) return false
        if (join != other.join) return false
        if (pathEffect != other.pathEffect) return false
        return true
    }

    public override fun hashCode(): Int {
        var result: Int = width.hashCode()
        result = 31 * result + (miter.hashCode())
        result = 31 * result + (cap.hashCode())
        result = 31 * result + (join.hashCode())
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = buildString {
        append("Stroke(width=")
        append(width)
        append(", miter=")
        append(miter)
        append(", cap=")
        append(
            when (cap) {
                // Cap codes 0, 1 and 2 print as Butt, Round and Square; any other code prints
                // Unknown instead of failing.
                0 -> "Butt"
                1 -> "Round"
                2 -> "Square"
                else -> "Unknown"
            }
        )
        append(", join=")
        append(
            when (join) {
                // Join codes map the same way to Miter, Round and Bevel, so the default join of 0
                // prints as Miter.
                0 -> "Miter"
                1 -> "Round"
                2 -> "Bevel"
                else -> "Unknown"
            }
        )
        append(", pathEffect=")
        // A null pathEffect is appended as the text null.
        append(pathEffect)
        append(')')
    }
}
