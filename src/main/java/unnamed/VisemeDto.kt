/*
 * Serializable viseme timing entry made of a start time and an end time in seconds plus a type
 * string.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

@kotlinx.serialization.Serializable
public class VisemeDto(
    public val startTimeSec: Float,
    public val endTimeSec: Float,
    public val type: String,
) {
    /**
     * Empty companion object that carries the plugin-generated serializer().
     */
    public companion object;

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VisemeDto) {
            return false
        }
        val that = other
        // Float compareTo, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches Float.hashCode so that equal values hash alike.
        if (startTimeSec.compareTo(that.startTimeSec) != 0) {
            return false
        }
        if (endTimeSec.compareTo(that.endTimeSec) != 0) {
            return false
        }
        if (type != that.type) {
            return false
        }
        return true
    }

    /**
     * Nests start, then end, then type in the usual 31-based order.
     */
    public override fun hashCode(): Int = 31 * (
        startTimeSec.hashCode() * 31 + endTimeSec.hashCode()
    ) + type.hashCode()

    public override fun toString(): String = "VisemeDto(startTimeSec=" + "$startTimeSec" +
        ", endTimeSec=" + "$endTimeSec" + ", type=" + "$type" + ")"
}
