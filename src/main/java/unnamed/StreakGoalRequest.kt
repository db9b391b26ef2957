package unnamed

import kotlinx.serialization.Serializable

/** Body of the streak-goal call: the goal's length in days and the learner's time zone. */
@Serializable
data class StreakGoalRequest(
    val days: Int,
    val timezone: String,
)
