package unnamed

import com.rentavo.data.network.entities.dto.StreakInfoDto.StreakGoalProgressDto.StreakGoalStatusDto
import kotlinx.serialization.Serializable

/**
 * When decoding, status, completedAt and streakWhenSet may be absent and take their defaults. The
 * other four fields are required, and a missing one fails decoding. Dates stay raw strings.
 */
@Serializable
/**
 * Data class representing the streak goal progress.
 *
 * @property goalDays The number of days set as the goal for the streak.
 * @property gemsReward The number of gems to be rewarded upon completing the goal.
 * @property status The status of the streak goal.
 * @property startedAt The date when the streak goal was started.
 * @property completedAt The date when the streak goal was completed. Nullable.
 * @property streakWhenSet The streak value when the goal was set. Nullable.
 * @property isRewarded Indicates whether the goal has been rewarded.
 */
data class StreakGoalProgressDto(
    val goalDays: Int,
    val gemsReward: Int,
    val status: StreakGoalStatusDto = StreakGoalStatusDto.ACTIVE,
    val startedAt: String,
    val completedAt: String? = null,
    val streakWhenSet: Int? = null,
    val isRewarded: Boolean
)
