package unnamed

import kotlinx.serialization.Serializable

/** Body of the streak-goal call. */
@Serializable
class StreakGoalRequest
