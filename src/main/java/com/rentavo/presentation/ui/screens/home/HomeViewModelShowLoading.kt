/*
 * Logs the loading-shown event, then sets both the loading and refreshing flags in the UI state.
 */
package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update
import unnamed.HomeLoadingShownEvent

internal fun HomeViewModel.showLoadingBlock() {
    analyticsTracker.trackEvent(HomeLoadingShownEvent, null)
    uiState.update { it.copy(isLoading = true, isRefreshing = true) }
}
