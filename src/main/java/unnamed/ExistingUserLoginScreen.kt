package unnamed

/**
 * Analytics event representing the existing user login screen
 */
data class ExistingUserLoginScreen(val methodAnalyticsValue: String) :
    AnalyticsEvent2,
    AnalyticsEventWithLoginMethod {
    override val name: String
        get() = "existing_user_login_scrn"
    /**
     * Sends the login method under the login_method key; name never changes.
     */
    override val properties: Map<String, String> = mapOf("login_method" to methodAnalyticsValue)
}
