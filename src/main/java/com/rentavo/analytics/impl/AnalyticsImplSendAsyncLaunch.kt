/*
 * Moves sendAsyncBody onto BackgroundDispatcher and suspends until it finishes.
 */
package com.rentavo.analytics.impl

import kotlinx.coroutines.withContext

internal suspend fun AnalyticsImpl.sendAsyncLaunch(block: suspend () -> Unit){
    withContext(BackgroundDispatcher) { sendAsyncBody(block) }
}
