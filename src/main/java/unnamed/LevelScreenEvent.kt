package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's English level screen was shown (name chosen beside the other screens'). */
object LevelScreenEvent : AnalyticsEvent {
    override val name: String get() = "onboarding_english_level_scrn"
}
