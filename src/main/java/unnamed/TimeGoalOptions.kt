package unnamed

/**
 * The choices the onboarding's time goal screen lists, in the order shown. No file gives the app's
 * minutes per day, so these are a plain set of daily goals.
 */
object TimeGoalOptions {
    @JvmField
    val ALL: List<TimeGoalOption> = listOf(5, 10, 15, 20).map(::TimeGoalOption)
}
