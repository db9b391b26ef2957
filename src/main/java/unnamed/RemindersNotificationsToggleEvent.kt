package unnamed

/**
 * The learner turned the daily reminder notifications on or off in the settings, logged as "on"
 * or "off" under "selection" like the marketing toggle beside it.
 */
data class RemindersNotificationsToggleEvent(val enabled: Boolean) : AnalyticsEvent2 {
    override val name: String get() = "settings_push_notifications_reminders_toggle"
    override val properties: Map<String, Any?>? get() = mapOf("selection" to if (enabled) "on" else "off")
}
