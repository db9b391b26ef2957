package com.rentavo.presentation.ui.screens.lessons.read_and_talk

// Stores each collected page range in the view model's state.
private class PageRangeCollector(private val viewModel: ReadAndTalkViewModelImpl) {
    suspend operator fun invoke(range: IntRange) {
        // Replaces the previous range; the most recently collected value always wins.
        viewModel.pageRangeState.value = range
    }
}
