package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's reminders screen was left with "Maybe later", no reminder set. */
object RemindersMaybeLaterClicked : AnalyticsEvent {
    override val name: String get() = "onboarding_reminders_scrn_maybe_later_btn"
}
