/*
 * Starts a home data reload: it uses up the first-load flag, counts one more pending request and
 * marks loading or reload in the UI state, then reboots the view model, at once when no connection
 * is open, else only after awaitConnectionClosed succeeds.
 */
package com.rentavo.presentation.ui.screens.home

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.update

private class HomeViewModelFetchHomeData3(private val viewModel: HomeViewModel) : suspend () -> Any {
    override suspend fun invoke(): Any {
  val dataManager = viewModel.lessonStateRepository
  val stateHolder = viewModel.uiState
  val repository = viewModel.homeRepository

  // Read before isFirstLoad is cleared on the next line.
  val hadDataAtLoad = viewModel.isFirstLoad && stateHolder.value.items.isNotEmpty()
  viewModel.isFirstLoad = false
  viewModel.pendingRequestCount++

  stateHolder.update { current ->
      val hasBeenLoaded = repository.lessonRepository.isLoaded(repository.lessonTypeName)
      current.copy(
          isLoading = !hasBeenLoaded,
          reloadRequested = current.reloadRequested || hadDataAtLoad,
      )
  }
  return if (dataManager.isConnected.value) {
      dataManager.awaitConnectionClosed(2.seconds)
          .onSuccess { viewModel.reboot(true) }
          .onFailure { e -> viewModel.showError("", e, isNetworkError = false) }
  } else {
      viewModel.reboot(true)
      Unit
  }
}
}
