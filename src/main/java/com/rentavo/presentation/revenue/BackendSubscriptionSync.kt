/*
 * Checks and pushes the user's subscription state to the backend. isBackendSubscriptionActive
 * compares the server's payment timestamp with the local clock. sync starts runSubscriptionSync on
 * the injected scope, at most once per user id while that id stays in the shared syncedIds set.
 */
package com.rentavo.presentation.revenue

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.PurchaseBackendGateway
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ActiveEntitlement
import unnamed.TimeProvider
import unnamed.InterestsData
import unnamed.LogHolder
import unnamed.SyncedIds

public class BackendSubscriptionSync(
  internal val backendGateway: PurchaseBackendGateway,
  private val settingsUseCase: GetSettingsInfoUseCase,
  internal val analytics: AnalyticsImpl,
  internal val clock: TimeProvider,
  internal val syncedIds: SyncedIds,
  private val scope: CoroutineScope,
) {
  /**
   * Reloads the settings and reports whether the backend's subscription expiry is still in the
   * future.
   */
  public suspend fun isBackendSubscriptionActive(): Boolean {
    val settings: InterestsData? = settingsUseCase(true).getOrNull()
    val now = clock.currentTimeMillis()
    // Both times become Durations before the comparison. A timestamp of 1000 s against now = 999
    // 500 ms (999.5 s) gives true. An equal time, a missing timestamp or a failed settings load
    // gives false.
    val serverAllowsSubscription = settings?.paymentInfo?.timestampSeconds
        ?.seconds
        ?.let { serverTime -> serverTime > now.toDuration(DurationUnit.MILLISECONDS) }
        ?: false
    if (serverAllowsSubscription) {
      LogHolder.logger.info("subscription sync: backend updated")
    } else {
      LogHolder.logger.warn(
          "subscription sync: backend accepted but subscription not confirmed active"
      )
    }
    return serverAllowsSubscription
  }

  public fun sync(idNEntitlement: ActiveEntitlement, state: BackendSubscriptionState) {
    val userId: String = idNEntitlement.userId
    // Each user is synced at most once.
    if (!syncedIds.ids.add(userId)) {
      return
    }
    LogHolder.logger
        .info("subscription sync: backend %s, RevenueCat has %s", state.kind, idNEntitlement.entitlementId)
    // The id is recorded before the launch, so a call made while this sync is still running also
    // returns early.
    scope.launch {
      runSubscriptionSync(idNEntitlement, state)
    }
  }

  internal companion object {
    internal val SYNC_TTL = 10.minutes
  }
}
