/*
 * Tracks a named event in Mixpanel state, with properties converted to JSON.
 */
package com.rentavo.analytics.impl

import unnamed.toJSONObject

internal fun AnalyticsImpl.sendToMixpanelBody(name: String, properties: Map<String, Any?>) {
    currentState().trackEventToMixpanel(name, properties.toJSONObject())
}
