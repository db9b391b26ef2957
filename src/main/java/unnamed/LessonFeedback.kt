/*
 * Bundles grammar and pronunciation feedback for one lesson message, keyed by lesson UUID and
 * message id.
 */
package unnamed

import com.rentavo.chat.model.GrammarFeedback
import com.rentavo.chat.model.PronunciationFeedback

data class LessonFeedback(
    val lessonUuid: String,
    val messageId: Int,
    val inActiveLesson: Boolean,
    val phraseFeedbackType: String,
    val grammarFeedback: GrammarFeedback,
    val pronunciationFeedback: PronunciationFeedback
)
