/*
 * Logs the go-button event, then asks for a chat with forceNew true and returns its string result.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

import kotlin.Result
import unnamed.DailyWordPreLessonScreenGoBtn

internal suspend fun DailyWordViewModelImpl.requestLetsTalkLesson(): Result<String> {
    analyticsTracker.trackEvent(DailyWordPreLessonScreenGoBtn.INSTANCE, null)
    return chatUseCase(forceNew = true)
}
