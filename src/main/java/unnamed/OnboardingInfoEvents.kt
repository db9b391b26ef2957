package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** Tracked when the onboarding answers were stored; carries what they are tracked as. */
data class OnboardingInfoUpdatedEvent(val onboardingInfo: String) : AnalyticsEvent {
    override val name: String get() = "onboarding_info_updated"
    override val properties: Map<String, Any?> get() = mapOf("onboarding_info" to onboardingInfo)
}

/** Tracked when the stored onboarding answers were removed. */
object OnboardingInfoClearedEvent : AnalyticsEvent {
    override val name: String get() = "onboarding_info_cleared"
}
