package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import com.rentavo.presentation.ui.core.navdirections.reportError

// Reports a failed word lookup and resets the UI state.
internal class WordSelectionErrorHandler(
    private val viewModel: ReadAndTalkViewModelImpl,
) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.reportError(throwable)
        // The error is reported before the UI state is reset.
        viewModel.resetUiState()
    }
}
