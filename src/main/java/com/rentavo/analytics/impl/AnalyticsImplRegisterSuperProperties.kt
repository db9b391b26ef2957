/*
 * Registers the given map as super properties once, after converting it to JSON.
 */
package com.rentavo.analytics.impl

import unnamed.toJSONObject

internal fun AnalyticsImpl.registerToMixPanelOnceBody(properties: Map<String, Any?>) {
    currentState().registerSuperPropertiesOnce(properties.toJSONObject())
}
