package unnamed

// Tapping "Continue" on the existing-user login screen; `login_method` reports the login method used

data class ExistingUserLoginScreenContinueButton(
    val methodAnalyticsValue: String,
) : AnalyticsEventWithLoginMethod {
    /**
     * The name abbreviates screen and button; renaming it changes the reported event.
     */
    override val name = "existing_user_login_scrn_continue_btn"
    override val properties: Map<String, Any?> = mapOf("login_method" to methodAnalyticsValue)
}
