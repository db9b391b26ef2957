package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** AppsFlyer opened the app through an attribution link; its data goes along as the properties. */
data class AppsFlyerOpenAttributionSuccess(val data: Map<String, String>) : AnalyticsEvent {
    override val name: String
        get() = "af_open_attribution_success"
    override val properties: Map<String, Any?> = data
}
