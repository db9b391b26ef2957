/*
 * Sends an event to AppsFlyer through appsFlyerConfig, passing two callbacks that only log the
 * outcome. Success logs the properties; failure wraps the error code and description in an
 * IllegalStateException so Timber records a throwable.
 */
package com.rentavo.analytics.impl

import com.rentavo.analytics.AnalyticsEvent
import timber.log.Timber

internal fun AnalyticsImpl.sendToAppsFlyerBody(event: AnalyticsEvent,properties: Map<String, Any?>){
    val logEventSuccess =
        { eventName: String -> Timber.d("AppsFlyer event sent: $eventName, properties: $properties") }

    val logEventFailed = {
        eventName: String?,
        errorCode: Int?,
        errorDesc: String?
        -> Timber.d(IllegalStateException("AppsFlyer event $eventName failed: $errorCode $errorDesc")) }

    appsFlyerConfig.sendEvent(
        event,
        success = logEventSuccess,
        failed = logEventFailed,
        properties = properties
    )
}
