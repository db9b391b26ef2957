package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

internal class LoadHasChallenges(
    private val viewModel: RolePlayItemViewModel,
) {
    suspend operator fun invoke() {
        if (!viewModel.lessonUseCase()) {
            viewModel.isLoading.value = false
            return
        }
        // When challenges are enabled, isLoading ends up equal to whether the lesson has
        // challenges.
        viewModel.isLoading.value = viewModel.hasLessonChallenges()
    }
}
