package unnamed

data class OnboardingChooseSpeakingSpeedChoice(val speed: String): AnalyticsEvent {
    /**
     * Name of the event as a String
     */
    override fun eventName(): String = "onboarding_choose_speed_choice"

    /**
     * Map of the event properties.
     */
    override val properties: Map<String, String> = mapOf("onboarding_speed" to speed)
}
