/*
 * Holds one scored text with its color and feedback, with value equality across all four fields.
 */
package unnamed

import com.rentavo.chat.model.PronunciationFeedback.FeedbackColor

class PronunciationScoreItem(
    val text: String,
    val score: Int,
    val color: FeedbackColor,
    val feedback: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PronunciationScoreItem) return false
        if (text != other.text) return false
        if (score != other.score) return false
        if (color != other.color) return false
        if (feedback != other.feedback) return false

        return true
    }

    /**
     * Combines the fields in declaration order with multiplier 31, using the same fields equals
     * compares, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + score
        result = 31 * result + color.hashCode()
        result = 31 * result + feedback.hashCode()
        return result
    }

    override fun toString(): String =
        "Phone(text=$text, score=$score, color=$color, feedback=$feedback)"
}
