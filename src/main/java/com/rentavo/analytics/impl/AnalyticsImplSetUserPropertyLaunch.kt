/*
 * Queues a user-property change until init completes, then applies it in the background.
 */
package com.rentavo.analytics.impl

import kotlinx.coroutines.withContext

internal suspend fun AnalyticsImpl.setUserPropertyLaunch(name: String, value: String?) {
    // waits until initAnalytics has completed
    pendingEvents.await()
    withContext(BackgroundDispatcher) {
        setUserPropertyBody(name, value)
    }
}
