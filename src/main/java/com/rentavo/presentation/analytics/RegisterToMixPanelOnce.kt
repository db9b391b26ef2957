/*
 * Converts the props to JSON and merges them into the JSON object held in identity.f while holding
 * the identity.g lock, adding only keys that object does not have yet, so earlier values win;
 * nothing happens when mixpanel.f() returns true.
 */
package com.rentavo.presentation.analytics

import org.json.JSONException
import util.MixpanelJsonUtils

internal suspend fun AnalyticsTracker.registerToMixPanelOnce(props: Map<String, Any?>) {
    val json = MixpanelJsonUtils.toJsonObject(props)
    if (!mixpanel.f()) {
        val identity = mixpanel.f
        synchronized(identity.g) {
            // identity.f() is called only when the object is still null, before its keys are read.
            if (identity.f == null) {
                identity.f()
            }
            val superProperties = identity.f
            // Only keys that are not registered yet are added
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (!superProperties.has(key)) {
                    try {
                        superProperties.put(key, json.get(key))
                    } catch (e: JSONException) {
                        // A JSONException on one key is logged and the loop goes on with the next
                        // key.
                        tj.b_2.F("MixpanelAPI.PIdentity", "Exception registering super property.", e)
                    }
                }
            }
            identity.i()
        }
    }
}
