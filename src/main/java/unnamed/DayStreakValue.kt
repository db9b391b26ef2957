/*
 * Holds a streak, a star count and a list of last-week goal values, with equality over all three
 * fields.
 */
package unnamed

import java.util.ArrayList

class DayStreakValue(
    val dayStreakLastWeekGoalValue: ArrayList<Any>,
    val streak: Int,
    val stars: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DayStreakValue &&
                streak == other.streak &&
                dayStreakLastWeekGoalValue == other.dayStreakLastWeekGoalValue &&
                stars == other.stars
    }

    /**
     * The hash starts from streak and folds in the list and then stars with multiplier 31; it uses
     * the same fields as equals, so equal values hash alike.
     */
    override fun hashCode(): Int {
        var result = streak.hashCode()
        result = 31 * result + dayStreakLastWeekGoalValue.hashCode()
        result = 31 * result + stars.hashCode()
        return result
    }

    override fun toString(): String {
        return "DayStreakValue(streak=$streak, dayStreakLastWeekGoalValue=$dayStreakLastWeekGoalValue, stars=$stars)"
    }
}
