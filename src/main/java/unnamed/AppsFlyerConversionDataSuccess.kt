/*
 * Analytics event named af_conversion_data_success whose properties are exactly the given
 * conversion data.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

internal data class AppsFlyerConversionDataSuccess(val data: Map<String, Any?>) : AnalyticsEvent {
    override val name: String
        get() = "af_conversion_data_success"

    override val properties: Map<String, Any?> = data
}
