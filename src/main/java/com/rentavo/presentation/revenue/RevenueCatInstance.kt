package com.rentavo.presentation.revenue

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.presentation.ui.screens.main.UserEmailProvider
import com.rentavo.presentation.ui.screens.main.UserIdProvider
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.logInWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import unnamed.ContextFactory
import unnamed.PaywallError

public class RevenueCatInstance(
  private val scope: ContextFactory,
  private val mainViewState: UserIdProvider,
  private val mainActions: UserEmailProvider,
  private val analyticsTracker: AnalyticsImpl,
) {
  public suspend fun get(
  ): Purchases = withContext(Dispatchers.IO) { configuring.withLock {
    // Throws IllegalStateException when no user id is available, so RevenueCat is never configured
    // without an app user id.
    val userId: String = mainViewState.getUserId() ?: error("User id is null")
    // The first call configures the process-wide SDK once, bound to the current user id, and sets
    // that user's email; calls wait for each other, so two first calls do not configure it twice (a
    // second configure closes the first instance, and a fetch running on it never answers).
    if (!Purchases.isConfigured) {
      val params: PurchasesConfiguration.Builder =
          PurchasesConfiguration.Builder(scope.context, "REVENUECAT_API_KEY")
      var result: PurchasesConfiguration.Builder = params.appUserID(userId)
      Purchases.configure(result.build())
      val purchases: Purchases = Purchases.sharedInstance
      val email: String = emailOrThrow()
      purchases.setEmail(email)
      return@withContext purchases
    }
    // If the same user is already logged in, the shared instance is reused as is. The email is set
    // only after configuring or switching users.
    if (Purchases.sharedInstance.appUserID == userId) {
      val sharedInstance: Purchases = Purchases.sharedInstance
      return@withContext sharedInstance
    }
    // A different user is logged in to RevenueCat: switch to the current one.
    val purchases: Purchases = suspendCancellableCoroutine { continuation ->
      // Either way the shared instance is handed on; a failed switch is only reported.
      Purchases.sharedInstance.logInWith(userId,
          { error ->
            analyticsTracker.trackEvent(PaywallError(error.message), null)
            continuation.resume(Purchases.sharedInstance)
          },
          { _, _ -> continuation.resume(Purchases.sharedInstance) })
    }
    val email: String = emailOrThrow()
    purchases.setEmail(email)
    purchases
  } }

  private companion object {
    val configuring = Mutex()
  }

  /**
   * Callers get an IllegalStateException instead of a null email, so a missing email fails here
   * rather than later.
   */
  private suspend fun emailOrThrow(): String =
      mainActions.userEmail() ?: throw IllegalStateException("User email is null")
}
