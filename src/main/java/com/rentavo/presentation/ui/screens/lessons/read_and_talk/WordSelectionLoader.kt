package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import unnamed.WordInfo

// Resets the page state, stops the current playback and looks up the selected word.
internal class WordSelectionLoader(private val viewModel: ReadAndTalkViewModelImpl) {
    suspend operator fun invoke(word: String): Result<WordInfo> {
        // Same reset as LoadingResetCollector, done before the lookup starts.
        viewModel.isLoading.value = false
        viewModel.pageRangeState.value = 0..0
        // With no current session the stop call is skipped.
        viewModel.playerController.currentPlayer?.stop()
        return viewModel.wordInfoUseCase(word, viewModel.getNativeLanguage(), true)
    }
}
