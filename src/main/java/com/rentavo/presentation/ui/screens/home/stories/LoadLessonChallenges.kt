/*
 * Fetches the lesson's challenges only when lessonUseCase allows it, stores their count, and flags
 * a streak change only when that list is non-empty.
 */
package com.rentavo.presentation.ui.screens.home.stories

internal suspend fun StoriesViewModel.loadLessonChallenges(lessonId: String) {
    val shouldLoadLessonChallenges = lessonUseCase()

    val lessonChallenges = if (shouldLoadLessonChallenges) {
        lessonChallenges(lessonId)
    } else {
        emptyList()
    }

    mutableStreakCount.value = lessonChallenges.size
    mutableStreakChanged.value = shouldLoadLessonChallenges && lessonChallenges.isNotEmpty()
}
