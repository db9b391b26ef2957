package com.rentavo.analytics.impl

import kotlinx.coroutines.withContext
import unnamed.AnalyticsEvent
import unnamed.BackgroundDispatcher

/**
 * identifyUser and the other direct calls in the body are not caught here.
 */
internal suspend fun AnalyticsImpl.trackEventLaunch(event: AnalyticsEvent, properties: Map<String, Any?>?) {
    // waits until initAnalytics has completed
    pendingEvents.t()
    withContext(BackgroundDispatcher) {
        trackEventBody(event, properties)
    }
}
