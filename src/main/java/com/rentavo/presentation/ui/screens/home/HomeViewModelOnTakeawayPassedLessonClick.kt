/*
 * Opens a takeaway screen, then records the click and sends an analytics event.
 */
package com.rentavo.presentation.ui.screens.home

import unnamed.TakeawayClickedEvent
import unnamed.ToTakeawayScreenArgs

internal suspend fun HomeViewModel.takeawayPassedLessonClick(lessonId: String, takeawayId: String) {
    navigate(ToTakeawayScreenArgs(lessonId, takeawayId), null)

    // An exception here skips the analytics event, but navigation has already been requested.
    takeawayUseCase.putTakeawayClicked(
        lessonId = lessonId,
        takeawayId = takeawayId
    )

    analyticsTracker.trackEvent(TakeawayClickedEvent, null)
}
