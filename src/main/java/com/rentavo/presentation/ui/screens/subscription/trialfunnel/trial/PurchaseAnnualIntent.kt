/*
 * Starts a purchase of the yearly package from the trial screen's current offering. Every outcome
 * goes through PaywallUiStateUtils.handlePurchaseResult, with onBack and onRetry as its two
 * callbacks.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

import com.rentavo.presentation.revenue.GeneralRevenueCatException
import com.rentavo.presentation.ui.screens.subscription.PaywallUiStateUtils

// synthetic
internal class PurchaseAnnualIntent(private val viewModel: TrialViewModel) {
  public suspend fun run(): Unit {
    val currentState: TrialUiState = viewModel.screenContentFlow.value
    // Null when there is no sync state or no offering, or when toYearlyPurchase gives nothing.
    val annual = (currentState as? TrialUiState)?.let { state ->
      val offering = state.syncState?.offering
      offering?.let { toYearlyPurchase(it) }
    }
    // A missing package is passed on as a failure Result, so the same handler sees it instead of
    // the call just returning.
    if (annual == null) {
      logger.warn("No annual package on trial screen; aborting purchase")
      val purhaseResult: Result<RevenueCatEntitlements?> = Result.failure(GeneralRevenueCatException("Annual package is null"))
      PaywallUiStateUtils.handlePurchaseResult(viewModel, purhaseResult, viewModel.getAnalyticsTracker(), viewModel.uiState, {
        viewModel.onBack()
      }, {
        viewModel.onRetry()
      })
      return
    }
    // The result of makePurchase goes to the same handler and callbacks as the failure case above.
    val purhaseResult: Result<RevenueCatEntitlements?> = viewModel.getRevenueManager().makePurchase(annual, true)
    PaywallUiStateUtils.handlePurchaseResult(viewModel, purhaseResult, viewModel.getAnalyticsTracker(), viewModel.uiState, {
      viewModel.onBack()
    }, {
      viewModel.onRetry()
    })
  }
}
