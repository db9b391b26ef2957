package unnamed

import com.rentavo.analytics.AnalyticsEvent

data class OnboardingInterestsChoice(val userInterests: List<String>) : AnalyticsEvent {
    override val name: String
        get() = "onboarding_interests_choice"
    /**
     * mapOf keeps this same list, so later changes to interests show up in properties.
     */
    override val properties: Map<String, List<String>> = mapOf("onboarding_interests" to userInterests)
}
