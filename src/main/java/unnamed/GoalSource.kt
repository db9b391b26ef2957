package unnamed

/** The turn and message that completed a goal, stored with the goal. */
data class GoalSource(
    val turn: Int,
    val messageId: String?,
)
