/*
 * Computes how long the paywall discount can still be used and exposes it as a flow.
 * remainingDuration is a pure function of the config, the stored state and a given time.
 * observeRemaining combines the remote config, the stored state and a one-second ticker, and
 * re-evaluates on each emission using dispatchers.default.
 */
package com.rentavo.presentation.revenue.paywall

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.rentavo.data.manager.AppDataStore
import unnamed.ChatConfig
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.PaywallDiscountLocalState
import com.rentavo.domain.entities.DismissersDiscountType
import unnamed.UserConfiguration as AudioRecordingConfig

/**
 * Returns null when the discount is disabled, no end is stored, or the end is not after nowMillis.
 * Otherwise it returns the time left, so an end of 10_000 with now at 4_000 gives 6 seconds.
 */
fun remainingDuration(
    userConfig: AudioRecordingConfig,
    localState: PaywallDiscountLocalState,
    nowMillis: Long,
): Duration? = userConfig.dismissersDiscount.takeIf { it.enabled }?.let { dr ->
    when (dr.discountType) {
        // A limited-time offer counts down to the stored window end. An end equal to now already
        // yields null.
        DismissersDiscountType.LIMITED_TIME -> localState.discountWindowEndsAtEpochMillis
            ?.takeIf { nowMillis < it }
            ?.let { endsAt -> (endsAt - nowMillis).toDuration(DurationUnit.MILLISECONDS) }

        // A one-time offer uses the accepted-offer end instead. It yields null whatever end is
        // stored once the offer is permanently declined.
        DismissersDiscountType.ONETIME -> localState
            .takeUnless { it.oneTimeOfferPermanentlyDeclined }
            ?.acceptedOfferWindowEndsAtEpochMillis
            ?.takeIf { nowMillis < it }
            ?.let { endsAt -> (endsAt - nowMillis).toDuration(DurationUnit.MILLISECONDS) }
    }
}

// Emits right away and then once every second, forever.
fun secondTicker(): Flow<Unit> = flow {
    while (true) {
        // Emitting before the first delay lets combine produce its first value without waiting a
        // second.
        emit(Unit)
        delay(1000L)
    }
}

/**
 * The time left on the stored discount, recomputed every second and whenever the remote config or
 * the stored discount state changes.
 */
fun observeRemaining(manager: AppDataStore, dispatchers: ChatConfig): Flow<Duration?> =
    combine(
        manager.observeUserRemoteConfigInfo(),
        manager.observeData().map { manager.getPaywallDiscountLocalState() },
        secondTicker(),
    ) { config, local, _ ->
        remainingDuration(config ?: AudioRecordingConfig.Default, local, System.currentTimeMillis())
    }.flowOn(dispatchers.default)
