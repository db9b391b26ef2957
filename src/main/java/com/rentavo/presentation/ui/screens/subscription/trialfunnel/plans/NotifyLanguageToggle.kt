package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import unnamed.PurchaseRequest

internal suspend fun notifyLanguageToggle(viewModel: TrialPlansViewModel) {
    // The language is toggled before logging, so the event carries both codes.
    val (current, next) = viewModel.subscriptionNavigator.toggleLanguageCode()
    viewModel.analytics.logEvent(
        PurchaseRequest(current, next),
        null,
    )
}
