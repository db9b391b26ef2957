/*
 * Decodes the lesson endpoint's JSON and turns its messages into chat models.
 * chatReceiveUiMessages walks the list once and splits it by speaker into learner and tutor
 * entries, stamping each entry with the wall-clock time.
 */
package unnamed

import com.rentavo.chat.model.Speaker
import com.rentavo.chat.protocol.ChatMessageMapper
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A lesson as the lesson endpoint returns it: its messages so far and the learner's progress. */
@Serializable
class LessonResponseDto(
    val messages: List<MessageDto> = emptyList(),
    val progress: Int? = null,
) {
    @Serializable
    class MessageDto(
        @SerialName("msg_index") val messageIndex: Int?,
        val text: String?,
        val speaker: String?,
        @SerialName("transaction_unique_id") val transactionUniqueId: String?,
        @SerialName("html_text") val htmlText: String?,
        @SerialName("input_type") val inputType: String?,
        @SerialName("audio_url") val audioUrl: String?,
        val words: List<WordDto>?,
        @SerialName("real_time_feedback") val realTimeFeedback: RealTimeFeedbackDto?,
        @SerialName("lesson_feedback_info") val lessonFeedbackInfo: LessonFeedbackInfoDto?,
        val stars: Int? = null,
    )

    /**
     * The messages in the chat's model, in the order given: the tutor's as RentavoResponse, the
     * learner's as ChatMessageResponse. A message without index or text is dropped.
     */
    val chatReceiveUiMessages: List<ChallengeRef>
        get() = messages.mapNotNull { message ->
            val index = message.messageIndex ?: return@mapNotNull null
            val text = message.text ?: return@mapNotNull null
            /**
             * The time is read per message, so entries in one list can differ by a few
             * milliseconds. It fills both time fields of an entry.
             */
            val now = System.currentTimeMillis()
            /**
             * Only a speaker equal to the Student kind makes a learner entry. Any other speaker,
             * or a missing one, goes to the tutor branch.
             */
            if (message.speaker == Speaker.Student.kind) {
                // A missing transaction id becomes an empty string here, while the tutor branch
                // passes it on as null. Feedback without text is dropped whole. Any span that
                // toTextSpan cannot map is skipped, and each remaining span becomes an inclusive
                // start..end range.
                ChatMessageResponse(
                    0L, index, message.transactionUniqueId.orEmpty(), now, now, text, null, false, false,
                    stars = message.stars,
                    realTimeFeedback = message.realTimeFeedback?.let { feedback ->
                        ChatRealTimeFeedback(
                            feedback.text ?: return@let null,
                            feedback.grammarRanges.orEmpty().mapNotNull { ChatMessageMapper.toTextSpan(it)?.let { span -> span.startIndex..span.endIndex } },
                            feedback.pronunciationRanges.orEmpty().mapNotNull { ChatMessageMapper.toTextSpan(it)?.let { span -> span.startIndex..span.endIndex } },
                        )
                    },
                )
            } else {
                // A null result from parseAudioUrl leaves the audio out and also makes the flag
                // after it false.
                val audioUrl = message.audioUrl.parseAudioUrl()
                RentavoResponse(
                    0L, index, message.transactionUniqueId, now, now, text, audioUrl, audioUrl != null, false, null,
                    false, message.lessonFeedbackInfo?.let { LessonFeedbackInfo(it.scoreTitle) }, message.words?.size, null, null,
                )
            }
        }
}
