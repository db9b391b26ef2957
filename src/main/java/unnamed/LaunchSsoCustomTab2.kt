/*
 * A login URL as an SSO launch request, logged through formatForLog.
 */
package unnamed

data class LaunchSsoCustomTab(val loginUrl: String, ) : SsoLaunchRequest {
    override fun toString(): String = "LaunchSsoCustomTab(loginUrl=" + formatForLog(15, loginUrl) + ")"
}
