/*
 * Value holder for a takeaway pronunciation item: type, title, optional recording result, starred
 * flag, optional student audio URL and practice text. Equality checks all six fields, and a
 * nullable field matches when both sides are null.
 */
package unnamed

public class TakeawayPronunciationResponse(
    public val type: String,
    public val title: String,
    public val result: RecordingResult?,
    public val starred: Boolean,
    public val studentAudioUrl: String?,
    public val practiceText: PracticeText,
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TakeawayPronunciationResponse) {
            return false
        }
        val that = other
        if (type != that.type) {
            return false
        }
        if (title != that.title) {
            return false
        }
        if (result != that.result) {
            return false
        }
        if (starred != that.starred) {
            return false
        }
        if (studentAudioUrl != that.studentAudioUrl) {
            return false
        }
        if (practiceText != that.practiceText) {
            return false
        }
        return true
    }

    /**
     * A null result or studentAudioUrl contributes 0, so hashing never throws on them and the null
     * and non-null cases still fold into the same 31-based chain.
     */
    public override fun hashCode(): Int {
        var res = type.hashCode()
        res = res * 31 + title.hashCode()
        res = res * 31 + (result?.hashCode() ?: 0)
        res = res * 31 + starred.hashCode()
        res = res * 31 + (studentAudioUrl?.hashCode() ?: 0)
        res = res * 31 + practiceText.hashCode()
        return res
    }

    /**
     * The printed name is TakeawayPronunciationAudioRecordingResponse, not the class name; null
     * fields print as "null".
     */
    public override fun toString(): String = "TakeawayPronunciationAudioRecordingResponse(type=" +
        "$type" + ", title=" + "$title" + ", result=" + "$result" + ", starred=" + "$starred" +
        ", studentAudioUrl=" + ("$studentAudioUrl") + ", practiceText=" + "$practiceText" + ")"
}
