package com.rentavo.presentation.analytics

import util.MixpanelJsonUtils

/**
 * Converts props to JSON and passes them with the event name to mixpanel.j, but only when
 * mixpanel.f() returns false.
 */
internal suspend fun AnalyticsTracker.sendToMixpanel(eventName: String, props: Map<String, Any?>) {
    val json = MixpanelJsonUtils.toJsonObject(props)
    if (!mixpanel.f()) {
        mixpanel.j(eventName, json, false)
    }
}
