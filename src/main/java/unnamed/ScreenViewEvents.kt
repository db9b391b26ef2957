package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** Screen-shown events of the onboarding screens (names chosen beside the other screens'). */
object ScreenViewEvents {
    object OnboardingNativeLanguage : AnalyticsEvent {
        override val name: String get() = "onboarding_native_language_scrn"
    }
}
