package unnamed

/** Tapping "use another account" on the existing-user login screen, which leads to the welcome screen. */
data object WelcomeEvent : AnalyticsEventWithLoginMethod {
    override val name: String
        get() = "existing_user_login_scrn_switch_account_btn"
}
