/*
 * Logs one event to AppsFlyer under the event's name with the given properties, using the
 * application context from appsFlyer.
 */
package com.rentavo.presentation.analytics

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import events.AnalyticsEvent
import uy.c_2

internal suspend fun AnalyticsTracker.sendToAppsFlyer(event: AnalyticsEvent, props: Map<String, Any?>) {
    val context = appsFlyer.context.applicationContext
    // The outcome comes back through the listener and not as a thrown exception, so sendAsync does
    // not see errors from the request itself.
    AppsFlyerLib.getInstance().logEvent(context, event.name(),
        props, object: AppsFlyerRequestListener {
            override fun onSuccess() {
                c_2.a.a("Sent AppsFlyer event: ${event.name()}, properties: $props")
            }

            // The error code and description are wrapped in an Exception so they go through the
            // same c_2.a.c path as other failures.
            override fun onError(errorCode: Int, errorDesc: String) {
                c_2.a.c(Exception("Failed to send event to AppsFlyer: $errorCode, $errorDesc"))
            }
        }
    )
}
