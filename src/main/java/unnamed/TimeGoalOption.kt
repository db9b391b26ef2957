package unnamed

/** One choice of the onboarding's time goal screen: the learner's daily speaking goal, in minutes. */
data class TimeGoalOption(val minutes: Int)
