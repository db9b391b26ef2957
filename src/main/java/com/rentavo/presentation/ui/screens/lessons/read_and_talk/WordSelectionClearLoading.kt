package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import kotlinx.coroutines.flow.update

// Marks the word lookup as finished.
internal class WordSelectionClearLoading(private val viewModel: ReadAndTalkViewModelImpl) {
    suspend operator fun invoke() {
        // Only isLoading changes here; isVisible keeps its current value.
        viewModel.uiState.update { it.copy(isLoading = false) }
    }
}
