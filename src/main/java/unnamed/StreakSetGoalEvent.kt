package unnamed

import com.rentavo.analytics.AnalyticsEvent

/**
 * A goal action on the streak's set-goal screen with the goal's days; named after the screen's
 * `streak_set_goal_scrn_dismiss_btn`.
 */
data class StreakSetGoalEvent(
    val action: AnalyticsEvent.StreakSetGoalAction,
    val days: Int,
) : AnalyticsEvent {
    override val name: String get() = "streak_set_goal_scrn_${action.name}_btn"
    override val properties: Map<String, Any?> get() = mapOf("days" to days)
}

/** The set-goal screen opened from [context] (named after the screen's other events). */
data class SetGoalOpened(val context: AnalyticsEvent.StreakSetGoalScreen.SetGoalContext) : AnalyticsEvent {
    override val name: String get() = "streak_set_goal_scrn"
    override val properties: Map<String, Any?> get() = mapOf("context" to context.name)
}
