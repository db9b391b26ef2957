/*
 * Logs an unlock click, then, unless the user was sent to the paywall, puts one INIT unlock item
 * for the lesson in the UI state.
 */
package com.rentavo.presentation.ui.screens.home

import kotlinx.coroutines.flow.update
import unnamed.DailyLessonItem
import unnamed.LessonUnlockItem
import unnamed.UnlockLessonClickedEvent

internal suspend fun HomeViewModel.unlockLessonBlock(intent: DailyLessonItem) {
    analyticsTracker.trackEvent(UnlockLessonClickedEvent, null)
    if (navigateToPaywallIfLessonLocked()) return

    with(intent) {
        // A null lesson UUID gives an empty id, and a null title falls back to the lesson text.
        val lessonItem =
            LessonUnlockItem(
                state = UnlockState.INIT,
                lessonId = lesson.lessonUuid.orEmpty(),
                lessonTitle = lesson.title ?: lesson.text,
            )
        // Replaces the whole unlock list with this one INIT item.
        uiState.update { it.copy(unlockItems = listOf(lessonItem)) }
    }
}
