package unnamed

import com.rentavo.presentation.features.chatfeedback.data.PhraseFeedbackTypeUi

/**
 * The part of a student message the learner opened feedback on: the characters [start] to [end]
 * of its text, both inclusive.
 */
data class FeedbackContext(val start: Int, val end: Int)

/**
 * Which feedback a message opens on, from the grammar ranges its real-time feedback marked.
 */
class FeedbackTypeClassifier {
    /**
     * No span means Pronunciation. Grammar is chosen only when some grammar range overlaps the
     * span: it lies inside the span, contains it, or ends inside it.
     */
    fun classifyFeedbackType(message: ChatMessageResponse, context: FeedbackContext?): PhraseFeedbackTypeUi {
        val span = context ?: return PhraseFeedbackTypeUi.Pronunciation
        val ranges = message.realTimeFeedback?.grammarRanges.orEmpty()
        // Bounds are inclusive. For span 5..10, range 3..7 matches because it ends inside, but
        // range 8..12 does not because it starts inside and ends after.
        val match = ranges.firstOrNull { range ->
            !((range.first < span.start || range.last > span.end) &&
                (span.start < range.first || span.end > range.last) &&
                (span.start > range.last || range.last > span.end))
        }
        return if (match != null) PhraseFeedbackTypeUi.Grammar else PhraseFeedbackTypeUi.Pronunciation
    }
}

/** The cache key of a text's translation into [languageCode]. */
fun translationCacheKey(text: String, languageCode: String): String = "translation_${languageCode}_$text"
