package com.rentavo.presentation.ui.screens.home

internal class HomeViewModelAbortDailyLesson1(private val viewModel: HomeViewModel) {
    /**
     * Only reports the error; the UI state is not touched here.
     */
    suspend operator fun invoke(error: Throwable) = viewModel.reportError(error)
}
