/*
 * A serializable weekly word count with a text label, compared and hashed on both fields.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public class WeeklyWordsUsedDto(public val count: Int, public val text: String) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeeklyWordsUsedDto) return false
        if (count != other.count) return false
        if (text != other.text) return false
        return true
    }

    public override fun hashCode(): Int {
        // The Int count seeds the hash directly; for example, a count of 3 gives 93 plus the hash
        // of text.
        var result = count
        result = 31 * result + (text.hashCode())
        return result
    }

    /**
     * It prints under the name WeeklyWordsUsed, the same prefix that WeeklyWordsUsedSummary uses,
     * so only the field names tell the two apart.
     */
    public override fun toString(): String = "WeeklyWordsUsed(count=$count, text=$text)"
}
