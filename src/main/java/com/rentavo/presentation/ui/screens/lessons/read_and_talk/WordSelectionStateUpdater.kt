/*
 * Consumes a word-lookup Result of the kind WordSelectionLoader returns: success replaces the
 * whole word UI state, and failure only reports the error.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import com.rentavo.presentation.ui.core.navdirections.reportError
import kotlinx.coroutines.flow.update
import unnamed.WordInfo
import unnamed.ReadAndTalkWordUiState

// Shows the looked-up word info, or reports the failure.
internal class WordSelectionStateUpdater(private val viewModel: ReadAndTalkViewModelImpl) {
    suspend operator fun invoke(result: Result<WordInfo>) {
        // On failure uiState is left unchanged; WordSelectionErrorHandler is the handler that also
        // resets it.
        result
            .onSuccess { wordInfo ->
                viewModel.uiState.update {
                    // The previous state is discarded, so isSaveSelected comes from the lookup
                    // rather than earlier toggles, and isLoading false with isVisible true ends
                    // loading here too.
                    ReadAndTalkWordUiState(
                        word = wordInfo.word,
                        transcription = wordInfo.transcription,
                        definition = wordInfo.definition,
                        translation = wordInfo.translation,
                        audio = wordInfo.audioBase64.data,
                        isLoading = false,
                        isVisible = true,
                        isSaveSelected = wordInfo.isSaveSelected,
                    )
                }
            }
            .onFailure { viewModel.reportError(it) }
    }
}
