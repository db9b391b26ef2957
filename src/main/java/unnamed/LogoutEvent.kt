package unnamed

/** The settings' log out row was tapped (LogoutAction), before the logout runs. */
object LogoutEvent : AnalyticsEvent2 {
    override val name = "settings_logout_click"
}
