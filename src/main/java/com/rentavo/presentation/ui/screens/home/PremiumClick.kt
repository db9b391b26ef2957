/*
 * Navigates to the paywall destination, built from the home screen's paywall opening context.
 */
package com.rentavo.presentation.ui.screens.home

import unnamed.PaywallDestination

internal suspend fun HomeViewModel.premiumClick() {
    val openingContext = getHomePaywallOpeningContext()
    navigate(PaywallDestination(openingContext), null)
}
