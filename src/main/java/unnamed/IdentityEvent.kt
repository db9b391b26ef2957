package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** An event that changes who the analytics services are tracking: a login or a logout. */
interface IdentityEvent : AnalyticsEvent
