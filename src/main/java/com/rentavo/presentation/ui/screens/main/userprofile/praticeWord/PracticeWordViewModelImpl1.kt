package com.rentavo.presentation.ui.screens.main.userprofile.praticeWord

import kotlinx.coroutines.flow.update

internal class PracticeWordViewModelImpl1(
    private val viewModel: PracticeWordViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Overwrites the state with the service flag; the previous value is ignored.
        viewModel.splitWordsState.update { viewModel.pronunciationService.isEnabled() }
    }
}
