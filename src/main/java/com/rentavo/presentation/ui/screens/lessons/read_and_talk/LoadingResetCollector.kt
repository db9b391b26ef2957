package com.rentavo.presentation.ui.screens.lessons.read_and_talk

// Clears the loading flag and resets the page range whenever a value is collected.
private class LoadingResetCollector(private val viewModel: ReadAndTalkViewModelImpl) {
    suspend operator fun invoke(value: Boolean) {
        // The collected value is ignored; any emission triggers both resets.
        viewModel.isLoading.value = false
        viewModel.pageRangeState.value = 0..0
    }
}
