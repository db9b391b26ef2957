package com.rentavo.analytics.impl

import kotlinx.coroutines.withContext

/**
 * Launch functions stay suspended until this finishes, including its background work.
 */
internal suspend fun AnalyticsImpl.initAnalytics(){
    withContext(BackgroundDispatcher){
        initBody()
    }
    // releases the calls waiting on pendingEvents
    pendingEvents.complete(Unit)
}
