package unnamed

/** A sign-in with the Google account picked on the initial screen starts. */
data object GoogleLoginStarted : AnalyticsEventWithLoginMethod {
    override val name: String
        get() = "google_login_started"
}
