/*
 * Flips the saved flag in uiState before persisting it through lessonFeedbackUseCase, after
 * logging the click with the current word.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import com.rentavo.presentation.ui.core.navdirections.reportError
import kotlinx.coroutines.flow.update
import unnamed.WordSaveClickEvent

// Toggles the saved state of the current word and persists it, reporting failures.
internal class SavedClickHandler(private val viewModel: ReadAndTalkViewModelImpl) {
    suspend operator fun invoke(): Result<Unit> {
        val currentWord = viewModel.uiState.value.word
        viewModel.analytics.trackEvent(WordSaveClickEvent(currentWord), null)
        // Example: isSaveSelected false becomes true, and true is sent to updateSavedVocabulary.
        val newSaveState = !viewModel.uiState.value.isSaveSelected
        viewModel.uiState.update { it.copy(isSaveSelected = newSaveState) }
        // On failure the error is reported and returned, but uiState keeps the flipped flag.
        return viewModel.lessonFeedbackUseCase.updateSavedVocabulary(currentWord, newSaveState)
            .onFailure { viewModel.reportError(it) }
    }
}
