package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's reminders screen was shown. */
object RemindersScreenShown : AnalyticsEvent {
    override val name: String get() = "onboarding_reminders_scrn"
}
