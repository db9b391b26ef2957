/*
 * Plain data holding a goal's name and whether it was completed.
 */
package unnamed

data class DayStreakLastWeekGoalValue(
    val name: String,
    val completed: Boolean
)
