/*
 * Atomically swaps the UI state for a copy whose isPrimaryEnabled equals enabled.
 */
package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update

private fun HomeViewModel.setPrimaryEnabled(enabled: Boolean) {
  _uiState.update { it.copy(isPrimaryEnabled = enabled) }
}
