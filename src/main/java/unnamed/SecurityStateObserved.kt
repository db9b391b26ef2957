/*
 * Analytics event "security_state_observed". Reason codes are sorted and comma-joined so a set
 * gives a stable string: {"b","a"} becomes "a,b", and an empty set becomes "".
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent.SecurityStateObserved.Source

data class SecurityStateObserved(
    val riskLevel: String,
    val source: Source,
    val reasonCodes: Set<String>
) : AnalyticsEvent2 {
    override fun getEventName(): String = "security_state_observed"

    override val properties: Map<String, Any?> = mapOf(
        "risk_level" to riskLevel,
        "source" to source.kind,
        "reason_codes" to reasonCodes.sorted().joinToString(",")
    )
}
