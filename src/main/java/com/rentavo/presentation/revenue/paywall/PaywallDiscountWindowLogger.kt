package com.rentavo.presentation.revenue.paywall

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import unnamed.LogHolder

/**
 * Emits nothing for a null end; otherwise waits until the end time, then emits it once.
 */
suspend fun FlowCollector<Long?>.emitWindowEnd(
    endsAtEpochMs: Long?,
    nowMillis: Long,
) {
    if (endsAtEpochMs == null) {
        return
    }
    val msLeft = endsAtEpochMs - nowMillis
    // An end at or before now skips the wait and emits at once.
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
    emit(endsAtEpochMs)
}
