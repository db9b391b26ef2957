package com.rentavo.presentation.ui.screens.lessons.read_and_talk

// Stores the small image URL of the current article.
internal class StoreImageUrlAction(private val viewModel: ReadAndTalkViewModelImpl) {
    suspend operator fun invoke() {
        // Reads the current article at call time, not at construction.
        viewModel.userManager.storeImageUrl(viewModel.articleItemState.value.imageUrlSmall)
    }
}
