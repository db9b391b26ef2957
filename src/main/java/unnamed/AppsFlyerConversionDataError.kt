package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** AppsFlyer could not deliver the install's conversion data. */
data class AppsFlyerConversionDataError(val error: String) : AnalyticsEvent {
    override val name: String
        get() = "af_conversion_data_failure"
    override val properties: Map<String, Any?> = mapOf("error" to error)
}
