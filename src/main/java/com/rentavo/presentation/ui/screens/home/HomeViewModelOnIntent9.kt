/*
 * Handles a confirm-lesson-unlock intent: it first refreshes lessons and clears cached lesson
 * stories, then branches on the unlock state carried by the intent. An available unlock either
 * calls unlockNextLesson or puts a single not-enough entry in the UI state; the other two states
 * reset the UI.
 */
package com.rentavo.presentation.ui.screens.home

import kotlin.math.abs
import kotlinx.coroutines.flow.update
import unnamed.ConfirmLessonUnlockClick
import unnamed.ContactCardDisplayed
import unnamed.HomeIntent
import unnamed.LessonStoriesCache
import unnamed.UnlockLessonsData

internal suspend fun HomeViewModel.handleConfirmLessonUnlock(intent: HomeIntent) {
    homeRepository.refreshLessons()
    storyRepository.clearCache<LessonStoriesCache>()
    // The cast throws for any other intent, so only ConfirmLessonUnlockClick may be routed here.
    val unlockLessonsData = (intent as ConfirmLessonUnlockClick).unlockLessonsData
    val current = unlockLessonsData.current
    val required = unlockLessonsData.required
    when (unlockLessonsData.state) {
        UnlockState.AVAILABLE ->
            if (abs(current) < abs(required)) {
                val data = UnlockLessonsData(UnlockState.NOT_ENOUGH, required, current)
                uiState.update { it.copy(unlockLessonsData = listOf(data)) }
                analyticsTracker.e(ContactCardDisplayed, null)
            } else {
                unlockNextLesson(unlockLessonsData)
            }

        UnlockState.NO_LESSONS -> resetUiState()

        UnlockState.NOT_ENOUGH -> resetUiState()
    }
}
