package unnamed

import com.rentavo.chat.model.ChatCoachmarkType

/**
 * Equality compares all nine fields, including list contents.
 */
data class RentavoFeedback(
	val messageIndex: Int,
	val progress: Int,
	val realTimeFeedback: ChatRealTimeFeedback?,
	val isMessagePerfect: Boolean,
	val microWins: List<Int>,
	val coachmarkType: ChatCoachmarkType?,
	val stars: Int?,
	val completedGoals: List<Triple<String, String, String>>,
	val transactionUniqueId: String?
) : ChatContent()
