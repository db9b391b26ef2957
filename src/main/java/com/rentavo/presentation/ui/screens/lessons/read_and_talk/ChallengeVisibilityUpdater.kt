package com.rentavo.presentation.ui.screens.lessons.read_and_talk

// Records whether lesson challenges exist, asking only when the use case allows challenges.
private class ChallengeVisibilityUpdater(private val viewModel: ReadAndTalkViewModelImpl) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // hasLessonChallenges is queried only when challenges are allowed; otherwise the flag is
        // forced false.
        if (viewModel.challengeUseCase()) {
            viewModel.isPlaying.value = viewModel.hasLessonChallenges()
        } else {
            viewModel.isPlaying.value = false
        }
    }
}
