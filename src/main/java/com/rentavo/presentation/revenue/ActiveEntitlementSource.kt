/*
 * Reads the RevenueCat customer info for the signed-in user and turns its first active entitlement
 * into an ActiveEntitlement that carries the backend purchase payload. get() first obtains the SDK
 * instance from RevenueCatInstance, which tries to switch it to the logged-in user. It then
 * refuses to go on when the SDK still reports another user, and finally turns the callback fetch
 * into a suspend call. Every failure except cancellation comes back as a failed Result.
 */
package com.rentavo.presentation.revenue

import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import unnamed.ActiveEntitlement
import unnamed.PurchaseRequestMapper as AppSettings
import unnamed.EntitlementSource

public class ActiveEntitlementSource(
  private val revenueCat: RevenueCatInstance,
  private val userIdProvider: UserIdProvider,
  private val entitlementMapper: AppSettings,
) : EntitlementSource {
  public override suspend fun get(
  ): Result<ActiveEntitlement?> {
    return runCatching {
      val purchases: Purchases = revenueCat.get()
      val appUserID: String = purchases.appUserID
      val loggedInUserId: String? = userIdProvider.getUserId()
      // RevenueCatInstance.get() hands on the shared instance even when the login switch failed,
      // so this check is what stops another user's entitlements from being reported; a null
      // logged-in id never matches and fails here too.
      if (appUserID != loggedInUserId) {
        throw IllegalStateException("RevenueCat is logged in as another user")
      }
      val customerInfo: CustomerInfo = suspendCancellableCoroutine { continuation ->
        purchases.getCustomerInfoWith(CacheFetchPolicy.default(),
            { error -> continuation.resumeWithException(IllegalStateException(error.message)) },
            { info -> continuation.resume(info) })
      }
      val active: EntitlementInfo? = customerInfo.entitlements.active.values.firstOrNull()
      if (active != null) {
        val activeEntitlement: ActiveEntitlement =
            ActiveEntitlement(userId=purchases.appUserID,
            entitlementId=active.identifier,
            latestPurchaseTimeMillis=active.latestPurchaseDate.time,
            store=active.store.name,
            payload=entitlementMapper.toPurchaseRequest(customerInfo, active.identifier))
        activeEntitlement
      } else {
        null
      }
    }.onFailure {
      // Cancellation is rethrown instead of being turned into a failed result.
      coroutineContext.ensureActive()
    }
  }
}
