package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The day streak screen's continue button (named as its share button, `streak_scrn_share_btn`). */
object StreakScreenContinueButton : AnalyticsEvent {
    override val name: String get() = "streak_scrn_share_btn"
}

/** The day streak screen went back home on continue. */
object StreakScreenBackToHome : AnalyticsEvent {
    override val name: String get() = "streak_scrn_back_to_home"
}

/** The reached streak goal screen was shown at [streak] days. */
data class StreakAnalyticsEvent(val streak: Int) : AnalyticsEvent {
    override val name: String get() = "streak_goal_reached_scrn"
    override val properties: Map<String, Any?> get() = mapOf("streak" to streak)
}
