/*
 * Holds each event until init completes, then builds and sends it on the background dispatcher.
 */
package com.rentavo.analytics.impl

import kotlinx.coroutines.withContext
import com.rentavo.analytics.AnalyticsEvent

internal suspend fun AnalyticsImpl.trackEventLaunch(event: AnalyticsEvent, properties: Map<String, Any?>?) {
    // waits until initAnalytics has completed
    pendingEvents.await()
    withContext(BackgroundDispatcher) {
        trackEventBody(event, properties)
    }
}
