/*
 * When completed is true, clears the repository flag, sets isFirstLoad, and enables canSkip only
 * if items exist.
 */
package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.applyFirstLoad(completed: Boolean) {
  if (!completed) return
  lessonStateRepository.flag.value = false
  isFirstLoad = true
  _uiState.update { it.copy(canSkip = it.items.isNotEmpty()) }
}
