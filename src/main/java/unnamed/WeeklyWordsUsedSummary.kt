/*
 * Pairs the number of words used this week with the week's name, compared and hashed on both
 * values.
 */
package unnamed

public class WeeklyWordsUsedSummary(public val wordsThisWeek: Int, public val weekName: String) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeeklyWordsUsedSummary) return false
        if (wordsThisWeek != other.wordsThisWeek) return false
        if (weekName != other.weekName) return false
        return true
    }

    public override fun hashCode(): Int {
        // The count seeds the hash unchanged; for example, 10 words gives 310 plus the hash of
        // weekName.
        var result = wordsThisWeek
        result = 31 * result + (weekName.hashCode())
        return result
    }

    public override fun toString(): String =
            "WeeklyWordsUsed(wordsThisWeek=$wordsThisWeek, weekName=$weekName)"
}
