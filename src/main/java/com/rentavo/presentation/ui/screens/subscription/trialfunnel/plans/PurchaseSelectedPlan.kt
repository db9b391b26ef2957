package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.subscription.PaywallUiStateUtils
import unnamed.SelectedPlan
import unnamed.ViewUtils2

internal suspend fun purchaseSelectedPlan(viewModel: TrialPlansViewModel) {
    val offering = viewModel.uiState.value
        .content
        ?.offering

    // Monthly is checked first, so if both flags are enabled the monthly plan is bought.
    val plan = when {
        viewModel.selectedPlan.value?.monthlyPlan?.isEnabled == true ->
            offering
                ?.monthly
                ?.run { SelectedPlan(this, "Monthly") }

        viewModel.selectedPlan.value?.yearlyPlan?.isEnabled == true ->
            offering
                ?.run {
                    ViewUtils2.toYearlyPurchase(offering = this)
                }

        else ->
            null
    }

    // This is also null when no content, offering or monthly plan is loaded. An error is reported
    // and no purchase is attempted.
    if (plan == null) {
        NavDirectionsViewModelImpl.reportRuntimeError(viewModel, null, 3)
        return
    }

    val result = viewModel.revenueManager
        .makePurchase(
            selectedPlan = plan,
            isTrial = true,
        )

    // setBusy and clearBusy go in as references, so busy handling belongs to the result handler.
    PaywallUiStateUtils.handlePurchaseResult(
        viewModel = viewModel,
        result = result,
        analytics = viewModel.analytics,
        context = viewModel.context,
        setBusy = viewModel::setBusy,
        clearBusy = viewModel::clearBusy,
    )
}
