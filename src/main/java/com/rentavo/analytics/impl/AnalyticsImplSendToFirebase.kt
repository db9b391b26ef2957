/*
 * Logs the event to Firebase Analytics, truncating the name and every String value. For example, a
 * 120-character string property keeps its first 100 characters.
 */
package com.rentavo.analytics.impl

import androidx.core.os.bundleOf

internal fun AnalyticsImpl.sendToFirebaseBody(name: String, properties: Map<String, Any?>) {
    firebaseAnalytics.logEvent(
        name.take(40),
        bundleOf(*properties.map { it.key to it.value.let { value ->
            if (value is String) value.take(100) else value
        } }.toTypedArray()),
    )
}
