package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update
import unnamed.HomeIntent
import unnamed.LessonItem
import unnamed.UnlockLessonClickedEvent
import unnamed.UnlockLessonIntent

internal suspend fun HomeViewModel.unlockLessonBlock(intent: HomeIntent) {
    analyticsTracker.track(event = UnlockLessonClickedEvent)
    if (navigateToPaywallIfLessonLocked()) return

    // Callers must pass an UnlockLessonIntent; any other HomeIntent makes this cast throw.
    with(intent as UnlockLessonIntent) {
        val lessonItem =
            LessonItem(
                unlockState = UnlockState.INIT,
                lessonOrderNumber = lesson.ignored.toInt(),
                lessonName = lesson.name,
            )
        // Replaces the whole lessons list with this one INIT item.
        uiState.update { it.copy(lessons = listOf(lessonItem)) }
    }
}
