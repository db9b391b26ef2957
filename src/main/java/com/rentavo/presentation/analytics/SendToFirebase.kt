/*
 * Logs an event to Firebase Analytics, cutting the name to 40 characters and String values to 100;
 * null props send a null bundle.
 */
package com.rentavo.presentation.analytics

import androidx.core.os.bundleOf

internal suspend fun AnalyticsTracker.sendToFirebase(eventName: String, props: Map<String, Any?>?) {
    val bundle = props?.toList()?.map { (key, value) ->
        if (value is String) key to value.take(100)
        else key to value
    }?.toTypedArray()?.let { bundleOf(*it) }
    firebaseAnalytics.logEvent(eventName.take(40), bundle)
}
