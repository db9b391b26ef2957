package com.rentavo.presentation.ui.screens.lessons.dailyword

import kotlin.Result
import kotlinx.coroutines.flow.update
import unnamed.DailyWordUiStateMapper
import unnamed.StudentDailyWord

internal fun DailyWordViewModelImpl.applyFetchedDailyWord(result: Result<StudentDailyWord?>) =
    result
        .onSuccess { word ->
            if (word == null) reportRuntimeError(NullPointerException("Daily word is null"))
            else {
                _uiState.update { DailyWordUiStateMapper.toUiState(word) }
                // Read back after mapping, so analytics gets the mapped word.
                val currentWord = uiState.value.word
                // Runs in its own coroutine; its errors go to showError.
                launchWithErrorHandler(onError = ::showError) { sendPreLessonAnalytics(currentWord) }
            }
        }.onFailure { showError(it) }
