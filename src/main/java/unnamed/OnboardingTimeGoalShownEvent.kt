package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's time goal screen was shown. */
object OnboardingTimeGoalShownEvent : AnalyticsEvent {
    override val name: String get() = "onboarding_practice_time_goal_scrn"
}
