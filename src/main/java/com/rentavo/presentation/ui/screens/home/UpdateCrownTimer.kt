/*
 * Copies the nested header so that only crownTimerText changes; a null timer is stored as null.
 */
package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update

private fun HomeViewModel.updateCrownTimer(timer: String?) {
  _uiState.update { current ->
    current.copy(header = current.header.copy(crownTimerText = timer))
  }
}
