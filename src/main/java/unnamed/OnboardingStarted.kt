package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's interests screen opened (name chosen after the class). */
object OnboardingStarted : AnalyticsEvent {
    override val name: String get() = "onboarding_started"
}
