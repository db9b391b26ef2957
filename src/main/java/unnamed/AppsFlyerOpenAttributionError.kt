/*
 * Analytics event for a failed open-attribution lookup: a fixed event name, the error text as its
 * one property, and equality and hashing based on that text alone.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

class AppsFlyerOpenAttributionError(val error: String) : AnalyticsEvent {
    override val name: String
        get() = "af_open_attribution_failure"
    override val properties: MutableMap<String, String?> = mutableMapOf("error" to error)

    /**
     * Two events are equal exactly when their error strings match, which keeps this consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsFlyerOpenAttributionError) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "AppsFlyerOpenAttrError(error=$error)"
    }
}
