package unnamed

/** The settings screen's plan row was tapped (SettingsFragment), before the plans screen opens. */
object SubscriptionClickEvent : AnalyticsEvent2 {
    override val name = "settings_plan_click"
}
