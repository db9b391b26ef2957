package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The home screen was shown. */
data object HomeScreenViewed : AnalyticsEvent {
    override val name: String get() = "home_scrn"
}
