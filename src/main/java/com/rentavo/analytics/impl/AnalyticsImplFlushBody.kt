/*
 * Forwards a flush request to the object returned by currentState().
 */
package com.rentavo.analytics.impl

internal fun AnalyticsImpl.flushBody() {
        currentState().flush()
}
