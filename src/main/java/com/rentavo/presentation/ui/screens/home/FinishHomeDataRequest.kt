package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update

internal class FinishHomeDataRequest(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // Counts this request as finished before the loading check reads the count.
        viewModel.pendingRequestCount -= 1
        // Loading stays on only while other requests are pending or this is the first load.
        viewModel.uiState.update {
            // Loading can only turn off here: count 2→1 keeps it, 1→0 clears it unless first load.
            it.copy(
                isRefreshing = false,
                isLoading =
                    it.isLoading &&
                        (
                            viewModel.pendingRequestCount >
                                0 || viewModel.isFirstLoad
                        ),
            )
        }
    }
}
