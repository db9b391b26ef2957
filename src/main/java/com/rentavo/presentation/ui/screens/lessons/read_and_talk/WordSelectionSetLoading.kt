/*
 * Starts a lookup by setting isLoading and clearing isVisible in one update;
 * WordSelectionClearLoading later clears only isLoading.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import kotlinx.coroutines.flow.update

// Marks the word lookup as started.
internal class WordSelectionSetLoading(private val viewModel: ReadAndTalkViewModelImpl) {
    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(isLoading = true, isVisible = false) }
    }
}
