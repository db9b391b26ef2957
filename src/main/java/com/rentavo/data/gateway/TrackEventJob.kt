/*
 * Sends one analytics event to the backend inside AnalyticsSendContext, choosing the
 * BackendAnalyticsImpl call by the event's type. Any error other than cancellation is caught,
 * wrapped in a Result and logged, so run returns normally.
 */
package com.rentavo.data.gateway

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import com.rentavo.analytics.AnalyticsEvent
import unnamed.AnalyticsSendContext
import unnamed.AppsFlyerConversionDataSuccess
import unnamed.GrpcEvent
import unnamed.LogHolder

internal class TrackEventJob(
    private val analytics: BackendAnalyticsImpl,
    private val event: AnalyticsEvent,
    private val properties: Map<String, Any?>,
) {
    suspend fun CoroutineScope.run() = withContext(AnalyticsSendContext) { sendEvent() }

    private suspend fun sendEvent() {
        val result =
            try {
                when (event) {
                    is AppsFlyerConversionDataSuccess -> {
                        analytics.trackUserDl(properties)
                        // Leaves sendEvent directly; if trackUserDl throws, the catch below still
                        // records and logs it.
                        return
                    }

                    is GrpcEvent -> {
                        analytics.trackGrpcEvent(event)
                    }
                }
                Result.success(Unit)
            } catch (exception: Throwable) {
                // A cancelled coroutine rethrows here instead of reporting a failure
                coroutineContext.ensureActive()
                // Carries the failure out of the try so logging happens once, after the handling
                // above.
                Result.failure(exception)
            }
        // Logs without rethrowing, so callers only see cancellation.
        result.onFailure { exception ->
            LogHolder.logger.e(exception, "Failed to send analytics event to backend: $event")
        }
    }
}
