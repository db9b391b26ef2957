/*
 * Opens the takeaway screen for a lesson's takeaway, records the click through the takeaway use
 * case, then logs the click with its source.
 */
package com.rentavo.presentation.ui.screens.home

import unnamed.HomeScreenTakeawayCardClick
import unnamed.ToTakeawayScreenArgs

internal suspend fun HomeViewModel.onHomeTakeawayClickBlock(
    takeawayId: String,
    lessonId: String,
    source: String,
) {
    emitNavigation(ToTakeawayScreenArgs(lessonId, takeawayId))
    takeawayUseCase.putTakeawayClicked(lessonId, takeawayId)
    analyticsTracker.trackEvent(HomeScreenTakeawayCardClick(source), null)
}
