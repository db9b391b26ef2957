/*
 * Clears both the loading and refreshing flags in the UI state at once.
 */
package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update

internal fun HomeViewModel.hideLoadingBlock() {
    uiState.update { it.copy(isLoading = false, isRefreshing = false) }
}
