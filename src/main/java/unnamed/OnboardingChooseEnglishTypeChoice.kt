/*
 * Reports the English type chosen during onboarding, with the name returned from a getter.
 */
package unnamed

data class OnboardingChooseEnglishTypeChoice(val englishType: String) : AnalyticsEvent2 {
    override val name: String get() = "onboarding_choose_english_type_choice"

    override val properties = mapOf("onboarding_english_type" to englishType)
}
