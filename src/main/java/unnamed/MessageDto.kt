/*
 * Serializable chat message record with index, text forms, speaker, input type, audio, words and
 * feedback objects; every field is nullable, and only stars has a default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class MessageDto(
    val messageIndex: Int?,
    val text: String?,
    val speaker: String?,
    val transactionUniqueId: String?,
    val htmlText: String?,
    val inputType: String?,
    val audioUrl: String?,
    val words: List<String>?,
    val realTimeFeedback: RealTimeFeedbackDto?,
    val lessonFeedbackInfo: LessonFeedbackInfoDto?,
    val stars: Int? = null
)
