package unnamed

import com.rentavo.analytics.AnalyticsEvent

/**
 * The user signed in. Its name is empty, so only the identity side effects run; its properties
 * go on with the UserIdentifiedEvent tracked in its place.
 */
data class UserLoginEvent(
    val loginMethod: AnalyticsEvent.LoginMethod,
    val email: String?,
    val userId: String?,
) : IdentityEvent, AnalyticsEventWithLoginMethod {
    override val name: String get() = ""
    override val properties: Map<String, Any?> get() = mapOf("login_method" to loginMethod.name)
}
