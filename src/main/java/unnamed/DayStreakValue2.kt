/*
 * Serializable streak state: streak length, last-week goal values and stars.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DayStreakValue(
    val streak: Int,
    val dayStreakLastWeekGoalValue: List<Int>,
    val stars: Int
)
