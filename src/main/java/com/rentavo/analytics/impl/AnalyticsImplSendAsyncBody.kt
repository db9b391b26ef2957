/*
 * Runs an analytics block and logs any failure, so one send cannot abort its caller; cancellation
 * still propagates.
 */
package com.rentavo.analytics.impl

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import timber.log.Timber

internal suspend fun AnalyticsImpl.sendAsyncBody(block: suspend () -> Unit){
    kotlin.runCatching {
        block.invoke()
    }.onFailure {
        // cancellation is rethrown instead of being logged
        coroutineContext.ensureActive()
        Timber.d(it)
    }
}
