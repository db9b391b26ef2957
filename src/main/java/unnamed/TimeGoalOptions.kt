package unnamed

/**
 * The choices the onboarding's time goal screen lists, in the order shown. Which minutes per day
 * they are exists nowhere in the code (README), so none is listed here: the screen shows its title
 * and its next button but no choice until they are filled in.
 */
object TimeGoalOptions {
    @JvmField
    val ALL: List<TimeGoalOption> = emptyList()
}
