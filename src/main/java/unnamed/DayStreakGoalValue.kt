/*
 * Pairs a name with a completion flag; toString prints a label that differs from the class name.
 */
package unnamed

data class DayStreakGoalValue(
    val name: String,
    val completed: Boolean
) {

    override fun toString(): String = "DayStreakLastWeekGoalValue(name=$name, completed=$completed)"
}
