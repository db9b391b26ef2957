package unnamed

data class OnboardingInterestsChoice(val interests: ArrayList<String>) : AnalyticsEvent {
    override val name: String
        get() = "onboarding_interests_choice"
    /**
     * mapOf keeps this same list, so later changes to interests show up in params.
     */
    override val params: Map<String, ArrayList<String>> = mapOf("onboarding_interests" to interests)
}
