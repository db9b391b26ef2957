package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's age screen was shown (name chosen beside the other screens'). */
object OnboardingAgeViewedEvent : AnalyticsEvent {
    override val name: String get() = "onboarding_age_scrn"
}
