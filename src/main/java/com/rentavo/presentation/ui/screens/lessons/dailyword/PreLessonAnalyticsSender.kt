/*
 * Asks for a chat without forcing a new one, logs the pre-lesson event with the word and the
 * returned value on success, and returns the result unchanged.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

import unnamed.DailyWordPreLessonEvent

internal suspend fun DailyWordViewModelImpl.sendPreLessonAnalytics(word: String) =
    chatUseCase(forceNew = false).also { result ->
        if (result.isSuccess) analyticsTracker.trackEvent(DailyWordPreLessonEvent(word, result.getOrNull()!!), null)
        // A failure is reported, not thrown, so the caller still gets the failed result.
        if (result.isFailure) reportErrorWithMessage()
    }
