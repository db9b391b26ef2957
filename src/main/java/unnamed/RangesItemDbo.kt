/*
 * Serializable record of a text with a start and an end index, stored as given; equality, hash and
 * toString cover all three fields.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
public class RangesItemDbo(
    public val text: String,
    public val startIndex: Int,
    public val endIndex: Int,
) {
    /**
     * Empty companion object that the serialization plugin uses to host serializer().
     */
    public companion object;

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RangesItemDbo) {
            return false
        }
        val that = other
        if (text != that.text) {
            return false
        }
        if (startIndex != that.startIndex) {
            return false
        }
        if (endIndex != that.endIndex) {
            return false
        }
        return true
    }

    /**
     * Int.hashCode is the value itself, so with a text hash h, start 2 and end 5 the result is
     * (h*31+2)*31+5.
     */
    public override fun hashCode(): Int {
        var res = text.hashCode()
        res = res * 31 + startIndex.hashCode()
        res = res * 31 + endIndex.hashCode()
        return res
    }

    public override fun toString(): String = "RangesItemDbo(text=" + "$text" + ", startIndex=" +
        "$startIndex" + ", endIndex=" + "$endIndex" + ")"
}
