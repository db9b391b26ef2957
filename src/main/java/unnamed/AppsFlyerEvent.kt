package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** An event that goes to AppsFlyer only, under its AppsFlyer name and values. */
interface AppsFlyerEvent : AnalyticsEvent {
    val eventName: String
    val eventValues: Map<String, Any?>
    override val name: String get() = eventName
    override val properties: Map<String, Any?>? get() = eventValues
}
