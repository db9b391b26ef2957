package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The user answered the onboarding marketing consent screen: accepted or declined. */
data class MarketingConsentChanged(val isEnabled: Boolean) : AnalyticsEvent {
    override val name: String get() = "onboarding_consent_selection"
    override val properties: Map<String, Any?> get() = mapOf("selection" to if (isEnabled) "accept" else "maybe_later")
}
