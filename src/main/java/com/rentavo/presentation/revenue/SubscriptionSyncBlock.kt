/*
 * Sends an active entitlement to the backend and removes the user from syncedIds on any failure.
 * It then reports an analytics event when the latest purchase is older than the sync TTL.
 */
package com.rentavo.presentation.revenue

import kotlin.time.Duration.Companion.milliseconds
import unnamed.ActiveEntitlement
import unnamed.Logger
import unnamed.MissingBackendSubscription

internal suspend fun BackendSubscriptionSync.runSubscriptionSync(
    entitlement: ActiveEntitlement,
    state: BackendSubscriptionState,
) {
    // check throws when the backend answers false, and mapCatching turns that into a failure.
    val syncOutcome = backendGateway.turnOnRevenueCatSubscription(entitlement.payload).mapCatching {
        check(it) {
            "backend rejected the subscription payload"
        }
    }
    syncOutcome.onFailure {
        Logger.warn(it, "subscription sync: backend update failed")
        // Removes the user so syncedIds no longer records them as synced.
        syncedIds.remove(entitlement.userId)
    }
    // isBackendSubscriptionActive runs only after a successful update; a failed update gives
    // false.
    val backendActive = syncOutcome.isSuccess && isBackendSubscriptionActive()
    // Example: purchase at 1,000 ms, now 7,201,000 ms, gives an age of 7,200,000 ms, reported as 2
    // hours.
    val purchaseAgeFromNowInMilliseconds =
        (clock.currentTimeMillis() - entitlement.latestPurchaseTimeMillis).milliseconds
    // Only purchases older than the sync TTL are reported
    if (purchaseAgeFromNowInMilliseconds > BackendSubscriptionSync.SYNC_TTL) {
        // Sent whether or not the sync worked, with backendSyncSuccess recording the outcome.
        analytics.trackEvent(
            MissingBackendSubscription(
                hoursSinceLatestPurchase = purchaseAgeFromNowInMilliseconds.inWholeHours,
                backendState = state.value,
                entitlementId = entitlement.entitlementId,
                store = entitlement.store,
                backendSyncSuccess = backendActive,
            ),
            null,
        )
    }
}
