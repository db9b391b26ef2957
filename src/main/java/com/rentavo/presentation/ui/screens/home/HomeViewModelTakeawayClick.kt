package com.rentavo.presentation.ui.screens.home

import unnamed.HomeScreenTakeawayCardClick
import unnamed.ToTakeawayScreenArgs

internal suspend fun HomeViewModel.onHomeTakeawayClickBlock(
    takeawayId: String,
    lessonId: String,
    source: String,
) {
    // Navigation is emitted first, so a throwing click record still leaves the takeaway opened.
    emitNavigation(ToTakeawayScreenArgs(takeawayId, lessonId))
    takeawayUseCase.putTakeawayClicked(takeawayId, lessonId)
    analyticsTracker.track(HomeScreenTakeawayCardClick(source))
}
