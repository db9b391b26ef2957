package unnamed

/** The quiz's voice step was left with a voice chosen (its id, empty when none). */
data class OnboardingChooseVoiceChoice(val voice: String) : AnalyticsEvent2 {
    override val name: String get() = "onboarding_choose_voice_choice"

    override val properties get() = mapOf("onboarding_voice" to voice)
}
