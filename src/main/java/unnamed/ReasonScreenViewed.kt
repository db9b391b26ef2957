package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's reason screen was shown (name chosen beside the other screens'). */
object ReasonScreenViewed : AnalyticsEvent {
    override val name: String get() = "onboarding_reason_scrn"
}
