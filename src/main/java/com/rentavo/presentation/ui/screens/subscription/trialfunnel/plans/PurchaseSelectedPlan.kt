/*
 * Buys the plan chosen on the trial plans screen. It reads the offering from the current UI state
 * and picks its monthly or annual package by which plan is enabled. It then asks the revenue
 * manager to purchase that package with the trial flag set. PaywallUiStateUtils handles the
 * result, and on success a coroutine on the view model scope emits the trial event.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import androidx.lifecycle.viewModelScope
import com.rentavo.presentation.ui.screens.subscription.PaywallUiStateUtils
import unnamed.SelectedPlan
import kotlinx.coroutines.launch

internal suspend fun purchaseSelectedPlan(viewModel: TrialPlansViewModel) {
    val offering = viewModel.uiState.value
        .content
        ?.offering

    // Monthly is checked first, so if both plans are enabled the monthly package labelled
    // "Monthly" is bought.
    val plan = when {
        viewModel.selectedPlan.value?.monthlyPlan?.isEnabled == true ->
            offering
                ?.monthly
                ?.run { SelectedPlan(this, "Monthly") }

        viewModel.selectedPlan.value?.yearlyPlan?.isEnabled == true ->
            offering
                ?.annual
                ?.run { SelectedPlan(this, "Yearly") }

        else ->
            null
    }

    // Null means no content, no offering, neither plan enabled or a missing package; it is
    // reported as a runtime error and nothing is bought.
    if (plan == null) {
        viewModel.reportRuntimeError()
        return
    }

    val result = viewModel.revenueManager
        .makePurchase(
            plan = plan,
            isTrialActiveForPaywall = true,
        )

    // A bought trial is the screen's event (the fragment goes on from it); a failure is reported
    // by the result handler.
    PaywallUiStateUtils.handlePurchaseResult(
        navigation = viewModel,
        result = result,
        analytics = viewModel.analytics,
        context = viewModel.context,
        onFailure = {},
        onSuccess = { viewModel.viewModelScope.launch { emitTrialEvent(viewModel) } },
    )
}
