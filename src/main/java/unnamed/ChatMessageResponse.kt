package unnamed

import com.rentavo.chat.model.ChatCoachmarkType
import com.rentavo.chat.model.ChatMicroWinInfo

/**
 * A student message as the server transcribed it. [audioPath] is the local recording, when one
 * is kept. The fields after [isLastMessage] are what the stored row adds: the feedback the
 * message got and the state of its coachmark, micro-win animation and edit button.
 */
data class ChatMessageResponse(
    override val createdAtMonotonic: Long,
    override val messageIndex: Int,
    val transactionUniqueId: String,
    val elapsedRealtimeReceivedAtClient: Long,
    val serverTimestamp: Long,
    val text: String,
    val audioPath: AudioPath?,
    val hasAudio: Boolean,
    val isLastMessage: Boolean,
    val progress: Int? = null,
    val stars: Int? = null,
    val realTimeFeedback: ChatRealTimeFeedback? = null,
    val microWins: List<ChatMicroWinInfo> = emptyList(),
    val showMicroWinAnimation: Boolean = false,
    val coachmarkType: ChatCoachmarkType? = null,
    val showCoachmarkAnimation: Boolean = false,
    val editModeButtonVisible: Boolean = false,
) : ChallengeRef()
