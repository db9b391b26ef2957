/*
 * Analytics event named sso_error whose only property, error_code, reports the given code.
 */
package unnamed

public data class SsoError(
    val errorCode: String,
) : AnalyticsEventWithLoginMethod {
    override val name: String
        get() = "sso_error"
    override val properties: Map<String, Any?> =
        mapOf(
            "error_code" to errorCode,
        )
}
