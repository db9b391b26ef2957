/*
 * Switches the view model's language code and logs the values destructured from that toggle as a
 * translate-button click event.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.plans

import unnamed.PaywallTrialTranslateBtnClicked

internal suspend fun notifyLanguageToggle(viewModel: TrialPlansViewModel) {
    val (current, next) = viewModel.languageCodeStateHandler.toggleLanguageCode()
    viewModel.analytics.trackEvent(
        PaywallTrialTranslateBtnClicked(current, next),
        null,
    )
}
