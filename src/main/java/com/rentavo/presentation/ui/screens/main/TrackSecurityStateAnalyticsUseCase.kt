/*
 * Refreshes the security state and sends it as an analytics event tagged with the caller's source:
 * the level and lowercase tamper signals on success, or UNKNOWN with refresh_failed after logging
 * a failure. Both paths share one check that skips an event whose key matches the last one sent.
 */
package com.rentavo.presentation.ui.screens.main

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.security.impl.SecurityStateRepositoryImpl
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import kotlin.coroutines.coroutineContext

internal class TrackSecurityStateAnalyticsUseCase(
    private val securityStateChecker: SecurityStateRepositoryImpl,
    private val analyticsTracker: AnalyticsImpl,
) {
    private val mutex = Mutex()
    /**
     * Only the latest key is kept, so with one unchanged state, calls from sources A, B, A send
     * three events.
     */
    private var lastDedupKey: String? = null

    suspend operator fun invoke(source: AnalyticsEvent.SecurityStateObserved.Source) {
        runCatching { securityStateChecker.refresh() }
            .onSuccess { snapshot ->
                trackDeduped(dedupKey = "$snapshot|$source") {
                    AnalyticsEvent.SecurityStateObserved(
                        riskLevel = snapshot.level.name,
                        source = source,
                        reasonCodes = snapshot.tamperSignals.mapTo(HashSet()) { it.name.lowercase() },
                    )
                }
            }
            .onFailure { throwable ->
                // Rethrow cancellation instead of reporting it as a refresh failure
                coroutineContext.ensureActive()
                Timber.e(throwable, "Failed to refresh security state")
                trackDeduped(dedupKey = "refresh_failed|$source") {
                    AnalyticsEvent.SecurityStateObserved(
                        riskLevel = "UNKNOWN",
                        source = source,
                        reasonCodes = setOf("refresh_failed"),
                    )
                }
            }
    }

    private suspend fun trackDeduped(
        dedupKey: String,
        buildEvent: () -> AnalyticsEvent,
    ) {
        // Holding the lock keeps the compare and the store together, so concurrent calls with one
        // key send a single event.
        mutex.withLock {
            if (dedupKey == lastDedupKey) {
                return
            }
            lastDedupKey = dedupKey
            analyticsTracker.trackEventWithoutMap(buildEvent())
        }
    }
}
