/*
 * An analytics event named paywall_error that carries the error text under the error_msg key.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

data class PaywallError(val error: String) : AnalyticsEvent {
    override val name: String
        get() = "paywall_error"
    override val properties: Map<String, String> = mapOf("error_msg" to error)
}
