package com.rentavo.chat.model

/**
 * A daily goal the student's message completed.
 */
data class CompletedGoal(
    val id: String,
    val type: GoalType,
) {
    enum class GoalType {
        DAILY_WORD,
        CHALLENGE,
    }
}
