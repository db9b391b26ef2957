/*
 * Resets the UI state and then starts a new home data fetch, in that order.
 */
package com.rentavo.presentation.ui.screens.home

internal fun HomeViewModel.resetAndFetchHome() {
    resetUiState()
    fetchHomeData()
}
