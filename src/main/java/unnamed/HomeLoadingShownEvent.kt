package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The home's loading indicator shown. */
data object HomeLoadingShownEvent : AnalyticsEvent {
    override val name = "home_loading_shown"
    override val properties = emptyMap<String, Any?>()
}
