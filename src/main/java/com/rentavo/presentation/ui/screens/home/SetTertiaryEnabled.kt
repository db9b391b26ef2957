/*
 * Atomically swaps the UI state for a copy whose isTertiaryEnabled equals enabled.
 */
package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update

private fun HomeViewModel.setTertiaryEnabled(enabled: Boolean) {
  _uiState.update { it.copy(isTertiaryEnabled = enabled) }
}
