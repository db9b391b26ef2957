/*
 * Sends failures of the pre-lesson launch in applyFetchedDailyWord to showError.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

internal fun DailyWordViewModelImpl.onPreLessonError(e: Throwable) = showError(e)
