package unnamed

import com.rentavo.chat.model.ChatCoachmarkType

/**
 * A tutor message. [transactionUniqueId] ties it to the server's transaction; [audioUrl] is set
 * only when the message has remote audio.
 */
data class RentavoResponse(
    override val createdAtMonotonic: Long,
    override val messageIndex: Int,
    val transactionUniqueId: String?,
    val elapsedRealtimeReceivedAtClient: Long,
    val serverTimestamp: Long,
    val text: String,
    val audioUrl: AudioUrl?,
    val hasAudio: Boolean,
    val isLastMessage: Boolean,
    val coachMarkType: ChatCoachmarkType?,
    val isInteractive: Boolean,
    val lessonFeedbackInfo: LessonFeedbackInfo?,
    val wordCount: Int?,
    val duration: Float?,
    val isVoiceError: Boolean?,
) : ChallengeRef()
