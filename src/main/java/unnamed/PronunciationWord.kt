/*
 * Value holder for one scored word: its text, score, feedback colour, audio start and end,
 * syllables, index range and optional audio location, with hand-written equality, hashing and a
 * toString labelled Word.
 */
package unnamed

import com.rentavo.chat.model.PronunciationFeedback

public class PronunciationWord
    (
    public val text: String,
    public val score: Int,
    public val color: PronunciationFeedback.FeedbackColor,
    public val audioStart: Double,
    public val audioEnd: Double,
    public val syllables: List<*>,
    public val startIndex: Int,
    public val endIndex: Int,
    public val audioLocation: LessonLevel?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PronunciationWord) return false

        if (text != other.text) return false
        if (score != other.score) return false
        if (color != other.color) return false
        // Doubles are compared with compareTo, so NaN equals NaN while 0.0 and -0.0 differ, which
        // matches how their hashCode values behave below.
        if (audioStart.compareTo(other.audioStart) != 0) return false
        if (audioEnd.compareTo(other.audioEnd) != 0) return false
        if (syllables != other.syllables) return false
        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false
        if (audioLocation != other.audioLocation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + score
        result = 31 * result + color.hashCode()
        result = 31 * result + audioStart.hashCode()
        result = 31 * result + audioEnd.hashCode()
        // Syllables hash by list contents, so two words with equal lists hash alike even when the
        // lists are different instances.
        result = 31 * result + syllables.hashCode()
        result = 31 * result + startIndex
        result = 31 * result + endIndex
        // A null audioLocation contributes 0, which matches equals treating two nulls as equal.
        result = 31 * result + (audioLocation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Word(text=$text, score=$score, color=$color, audioStart=$audioStart, audioEnd=$audioEnd, syllables=$syllables, startIndex=$startIndex, endIndex=$endIndex, audioLocation=$audioLocation)"
}
