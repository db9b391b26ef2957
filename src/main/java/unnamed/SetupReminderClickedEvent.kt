package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The onboarding's reminders screen: the reminder was set up with the notification permission already held. */
object SetupReminderClickedEvent : AnalyticsEvent {
    override val name: String get() = "onboarding_reminders_scrn_setup_reminder_btn"
}
