/*
 * Handles a finished countdown: unless every daily lesson is started but unfinished, it refreshes
 * lessons, clears content caches, forces a practice info reload, refetches home data and the
 * completion GIF, then warms up the lesson flow and reports a failure through showError.
 */
package com.rentavo.presentation.ui.screens.home

import unnamed.HomeItem

private class HomeViewModelHandleCountdownFinished1(private val viewModel: HomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
  val items = viewModel.uiState.value.items
  val dailyLessons = items.filterIsInstance<HomeItem.DailyLessonData>()
  // With no daily lesson items nothing is reloaded.
  if (dailyLessons.isEmpty()) return

  // Lessons that are started but not yet completed don't trigger a reload
  val shouldReload = dailyLessons.any { !(!it.dailyLesson.wasCompleted && it.dailyLesson.progressPercentage > 0) }
  if (!shouldReload) return

  viewModel.homeRepository.refreshLessons()

  viewModel.contentLibraryUseCase.clearCaches()

  viewModel.practiceInfoUseCase.getPracticeInfo(forceReload = true)

  viewModel.fetchHomeData()
  viewModel.loadCompletionGifForSelectedTopic()

  viewModel.warmUpLessonFlowUseCase.warmUpLessonsFlow()
      .onFailure { e -> viewModel.showError("", e, isNetworkError = false) }
}
}
