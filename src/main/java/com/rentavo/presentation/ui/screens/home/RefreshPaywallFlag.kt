/*
 * Suspends to query paywallPolicy.isEnabled, then stores that result in isEligibleForPaywall.
 */
package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.refreshPaywallFlag() {
  _uiState.update { it.copy(isEligibleForPaywall = paywallPolicy.isEnabled()) }
}
