package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PracticeWordSplitWordsUpdate(
    private val viewModel: PracticeWordViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Overwrites the state with the service flag; the previous value is ignored.
        viewModel.splitWordsState.update { viewModel.phraseVocabularyFeature.isEnabled() }
    }
}

/** The view model's start: reads once whether several words may be practiced (the phrase feature). */
internal fun launchSplitWordsUpdate(viewModel: PracticeWordViewModel) {
    viewModel.viewModelScope.launch { PracticeWordSplitWordsUpdate(viewModel)() }
}
