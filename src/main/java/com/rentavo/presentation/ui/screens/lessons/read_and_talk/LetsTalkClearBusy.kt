package com.rentavo.presentation.ui.screens.lessons.read_and_talk

// Adapts `viewModel.clearBusy()` to a suspend function for the let's-talk action.
internal class LetsTalkClearBusy(private val viewModel: ReadAndTalkViewModelImpl) {
    suspend operator fun invoke() {
        // Counterpart of LetsTalkSetBusy, wrapping a plain call as a suspend hook.
        viewModel.clearBusy()
    }
}
