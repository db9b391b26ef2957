package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** An event of the sign-in flow; it is sent with the current device id. */
interface AnalyticsEventWithLoginMethod : AnalyticsEvent
