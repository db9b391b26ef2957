/*
 * Analytics event with a fixed name whose property map copies the four constructor values under
 * their string keys.
 */
package unnamed

data class BlockedEmailLoginScreen(
    val code: Int,
    val description: String,
    val errorMsg: String,
    val userInfo: String
) : AnalyticsEvent, AnalyticsMarker {
    override val eventName = "blocked_email_login_scrn"
    override val properties = mapOf(
        "code" to code,
        "description" to description,
        "error_msg" to errorMsg,
        "userInfo" to userInfo
    )
}
