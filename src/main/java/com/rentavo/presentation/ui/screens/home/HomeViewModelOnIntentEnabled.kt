/*
 * Continues the given daily lesson when enabled is true, or else starts it anew.
 */
package com.rentavo.presentation.ui.screens.home

import unnamed.DailyLessonItem

internal suspend fun HomeViewModel.onIntentEnabledBlock(
    enabled: Boolean,
    intent: DailyLessonItem,
) {
    if (enabled) continueLesson(intent) else startNewLesson(intent)
}
