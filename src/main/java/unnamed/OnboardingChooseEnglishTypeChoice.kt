package unnamed

data class OnboardingChooseEnglishTypeChoice(val englishType: String) : AnalyticsEvent2 {
    override val eventName: String = "onboarding_choose_english_type_choice"

    /**
     * The chosen type is sent as given, with no mapping.
     */
    override val params = mapOf("onboarding_english_type" to englishType)
}
