package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.rolePlayItem

internal class LoadHasChallenges(
    private val viewModel: RolePlayItemViewModel,
) {
    suspend operator fun invoke() {
        if (!viewModel.lessonUseCase()) {
            viewModel.hasChallenges.value = false
            return
        }
        // When challenges are enabled, hasChallenges ends up equal to whether the lesson has
        // challenges.
        viewModel.hasChallenges.value = viewModel.hasLessonChallenges()
    }
}
