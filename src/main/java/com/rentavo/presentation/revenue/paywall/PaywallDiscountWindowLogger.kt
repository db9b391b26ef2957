/*
 * Logs when the stored limited-time discount window ends. loggingFlow maps every store change to
 * the stored end, drops repeats, and passes each new end to emitWindowEnd. transformLatest cancels
 * a pending wait when a different end arrives, so only the latest window is logged.
 */
package com.rentavo.presentation.revenue.paywall

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import unnamed.LogHolder
import unnamed.TimeProvider

/**
 * Logs when the stored limited-time discount window ends: each time the stored end changes, it
 * waits until then.
 */
class PaywallDiscountWindowLogger(
    private val manager: AppDataStore,
    private val clock: TimeProvider,
) {
    /**
     * The clock is read once for each distinct end, so the wait is measured from when that value
     * arrived.
     */
    fun loggingFlow(): Flow<Long?> =
        manager.observeData()
            .map { manager.getPaywallDiscountLocalState().discountWindowEndsAtEpochMillis }
            .distinctUntilChanged()
            .transformLatest { endsAt -> emitWindowEnd(endsAt, clock.currentTimeMillis()) }
}

suspend fun FlowCollector<Long?>.emitWindowEnd(
    endsAtEpochMs: Long?,
    nowMillis: Long,
) {
    // A cleared end logs and emits nothing.
    if (endsAtEpochMs == null) {
        return
    }
    val msLeft = endsAtEpochMs - nowMillis
    // An end of 5_000 with now at 5_000 gives msLeft 0, which is logged as already expired without
    // waiting.
    if (msLeft <= 0L) {
        LogHolder.logger.log(
            "[paywall-discount] window already expired on observe (endsAtEpochMs=%d)",
            endsAtEpochMs
        )
    } else {
        delay(msLeft)
        LogHolder.logger.log(
            "[paywall-discount] window elapsed (endsAtEpochMs=%d)",
            endsAtEpochMs
        )
    }
    // Both branches reach this emit, after the wait if there was one. A cancelled wait emits
    // nothing.
    emit(endsAtEpochMs)
}
