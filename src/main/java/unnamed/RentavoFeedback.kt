/*
 * Chat content entry carrying feedback for the single message at messageIndex; the real-time
 * feedback, coachmark, stars and transaction id may be null, while the goal and micro-win lists
 * may be empty.
 */
package unnamed

import com.rentavo.chat.model.ChatCoachmarkType
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.chat.model.CompletedGoal

data class RentavoFeedback(
	val messageIndex: Int,
	val progress: Int,
	val realTimeFeedback: RealTimeFeedback?,
	val isMessagePerfect: Boolean,
	val microWins: List<ChatMicroWinInfo>,
	val coachmarkType: ChatCoachmarkType?,
	val stars: Int?,
	val completedGoals: List<CompletedGoal>,
	val transactionUniqueId: String?
) : ChatContent()
