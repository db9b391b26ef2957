package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The app's analytics event under the second name some of its events use. */
interface AnalyticsEvent2 : AnalyticsEvent
