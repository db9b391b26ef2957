package com.rentavo.presentation.ui.screens.home

internal class HomeViewModelContinueLesson2(
    private val viewModel: HomeViewModel,
) {
    /**
     * Always asks as a non-premium user; a failed Result is rethrown.
     */
    suspend operator fun invoke(): String = viewModel.chatUseCase(isPremiumUser = false).getOrThrow()
}
