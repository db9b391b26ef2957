package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import unnamed.WordAudioPlayEvent

// Logs the audio play event for the current word.
internal class WordAudioAnalytics(private val viewModel: ReadAndTalkViewModelImpl) {
    suspend operator fun invoke() {
        val currentWord = viewModel.uiState.value.word
        // Reads the word from the current UI state at call time.
        viewModel.analytics.trackEvent(WordAudioPlayEvent(currentWord), null)
    }
}
