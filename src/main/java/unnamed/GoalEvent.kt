package unnamed

import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.chat.model.CompletedGoal

/**
 * What the chat repository's goal events tell the chat view model: the goals and micro-wins a turn
 * earned, or that a turn's goals (and those of every later turn) are taken back.
 */
sealed interface GoalEvent

data class GoalsEarned(
    val turn: Int,
    val messageId: String?,
    val completedGoals: List<CompletedGoal>,
    val microWins: List<ChatMicroWinInfo>,
) : GoalEvent

data class GoalsRevoked(
    val turn: Int,
    val messageId: String?,
) : GoalEvent
