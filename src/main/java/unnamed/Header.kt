/*
 * Immutable header with display text, a score and a feedback color.
 */
package unnamed

import com.rentavo.chat.model.PronunciationFeedback

data class Header(
    val text: String,
    val score: Int,
    val color: PronunciationFeedback.FeedbackColor,
)
