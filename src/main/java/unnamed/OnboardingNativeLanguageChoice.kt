/*
 * Analytics event recording the chosen native language under native_language.
 */
package unnamed

data class OnboardingNativeLanguageChoice(val nativeLanguage: String) : AnalyticsEvent2 {
    override val name = "onboarding_native_language_choice"
    override val properties = mapOf("native_language" to nativeLanguage)
}
