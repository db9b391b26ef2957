package unnamed

/** The user asked to log out. */
object LogoutStartEvent : AnalyticsEvent2 {
    override val name: String get() = "logout_start"
}
