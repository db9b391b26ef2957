package com.rentavo.presentation.revenue

import com.rentavo.presentation.ui.screens.main.UserIdProvider
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.logInWith
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ContextBoundFactory
import unnamed.PurchaseCallback
import unnamed.PurchaseErrorCallback

public class RevenueCatInstance(
  private val scope: ContextBoundFactory,
  private val mainViewState: UserIdProvider,
) {
  public suspend fun get(
  ): Purchases {
    // Throws IllegalStateException when no user id is available, so RevenueCat is never configured
    // without an app user id.
    val userId: String = mainViewState.getUserId() ?: error("User id is null")
    // The first call configures the process-wide SDK once, bound to the current user id, and sets
    // that user's email.
    if (!Purchases.isConfigured) {
      val params: PurchasesConfiguration.Builder =
          PurchasesConfiguration.Builder(scope.context, "REVENUECAT_API_KEY")
      var result: PurchasesConfiguration.Builder = params.appUserID(userId)
      Purchases.configure(result.build())
      val purchases: Purchases = Purchases.sharedInstance
      val email: String = emailOrThrow()
      purchases.setEmail(email)
      return purchases
    }
    // If the same user is already logged in, the shared instance is reused as is. The email is set
    // only after configuring or switching users.
    if (Purchases.sharedInstance.appUserID == userId) {
      val sharedInstance: Purchases = Purchases.sharedInstance
      return sharedInstance
    }
    // A different user is logged in to RevenueCat: switch to the current one.
    val purchases: Purchases = suspendCancellableCoroutine { continuation ->
      Purchases.sharedInstance.logInWith(userId,
          PurchaseErrorCallback(this, continuation),
          PurchaseCallback(this, userId, continuation))
    }
    val email: String = emailOrThrow()
    purchases.setEmail(email)
    return purchases
  }

  private suspend fun emailOrThrow(
  ): String {
    TODO()
  }
}
