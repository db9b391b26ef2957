/*
 * Atomically replaces takeaway in the UI state; a null resolved value is stored as null.
 */
package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update
import unnamed.Takeaway

private fun HomeViewModel.updateTakeawayState(resolved: Takeaway?) {
  _uiState.update { it.copy(takeaway = resolved) }
}
