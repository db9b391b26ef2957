/*
 * Applies a fetch result: a null word is reported as a runtime error, a real word replaces the UI
 * state, and a failure goes to showError.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

import kotlin.Result
import com.rentavo.presentation.ui.core.launchSingleAction
import kotlinx.coroutines.flow.update
import unnamed.DailyWordUiStateMapper
import unnamed.StudentDailyWord

internal fun DailyWordViewModelImpl.applyFetchedDailyWord(result: Result<StudentDailyWord?>) =
    result
        .onSuccess { word ->
            if (word == null) reportRuntimeError(NullPointerException("Daily word is null"))
            else {
                uiState.update { DailyWordUiStateMapper.toUiState(word) }
                // The word is read from the newly mapped state and captured, so the analytics job
                // uses this value and not a later update.
                val currentWord = uiState.value.word
                launchSingleAction(onError = { onPreLessonError(it) }) { sendPreLessonAnalytics(currentWord) }
            }
        }.onFailure { showError(it) }
