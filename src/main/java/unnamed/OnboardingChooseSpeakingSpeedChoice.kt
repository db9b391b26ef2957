package unnamed

import com.rentavo.analytics.AnalyticsEvent

data class OnboardingChooseSpeakingSpeedChoice(val speed: String): AnalyticsEvent {
    /**
     * Name of the event as a String
     */
    override val name: String get() = "onboarding_choose_speed_choice"

    /**
     * Map of the event properties.
     */
    override val properties: Map<String, String> = mapOf("onboarding_speed" to speed)
}
