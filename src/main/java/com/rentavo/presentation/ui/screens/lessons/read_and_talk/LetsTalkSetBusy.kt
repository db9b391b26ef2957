package com.rentavo.presentation.ui.screens.lessons.read_and_talk

// Adapts `viewModel.setBusy()` to a suspend function for the let's-talk action.
internal class LetsTalkSetBusy(private val viewModel: ReadAndTalkViewModelImpl) {
    suspend operator fun invoke() {
        // Wraps a plain call so it fits a suspend hook.
        viewModel.setBusy()
    }
}
