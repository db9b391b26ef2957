/*
 * Atomically swaps the UI state for a copy whose isSecondaryEnabled equals enabled.
 */
package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update

private fun HomeViewModel.setSecondaryEnabled(enabled: Boolean) {
  _uiState.update { it.copy(isSecondaryEnabled = enabled) }
}
