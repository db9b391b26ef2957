package com.rentavo.presentation.ui.screens.home

internal class GetContinueLessonId(
    private val viewModel: HomeViewModel,
) {
    /**
     * Reuses the stored lesson id (a new one only when none is stored); a failed Result is rethrown.
     */
    suspend operator fun invoke(): String = viewModel.chatUseCase(forceNew = false).getOrThrow()
}
