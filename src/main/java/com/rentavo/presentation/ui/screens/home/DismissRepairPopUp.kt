/*
 * Wraps the streak use case's dismiss call for HomeViewModel, returning its Result unchanged.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.presentation.ui.core.navdirections.reportError

internal class DismissRepairPopUp(private val viewModel: HomeViewModel) {
    /**
     * UI state is reset on both paths; only success refreshes home.
     */
    suspend operator fun invoke(): Result<Unit> =
        viewModel.streakUseCase
            .putDismissRepairStreakDialog()
            .onSuccess {
                viewModel.resetUiState()
                viewModel.refreshHome(true)
            }.onFailure {
                // Failure reports the error before resetting, the same report-then-reset order
                // success uses for reset-then-refresh.
                viewModel.reportError(it)
                viewModel.resetUiState()
            }
}
