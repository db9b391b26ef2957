package com.rentavo.presentation.ui.screens.lessons.dailyword

import androidx.lifecycle.viewModelScope
import com.rentavo.presentation.ui.core.launchSingleAction
import kotlinx.coroutines.launch
import unnamed.StudentDailyWord

/** The screen's start: the "let's talk" widget is written in the app language in force. */
internal fun launchTranscriptRefresh(viewModel: DailyWordViewModelImpl) {
    viewModel.viewModelScope.launch { viewModel.refreshTranscript() }
}

/** Loads the daily word (busy meanwhile) into the screen's state; a missing word is an error. */
@Suppress("UNCHECKED_CAST")
internal fun DailyWordViewModelImpl.launchFetchDailyWord() = launchSingleAction(
    onError = { onFetchError(it) },
    onSuccess = { applyFetchedDailyWord(it as Result<StudentDailyWord?>) },
    onStart = { onFetchStarted() },
    onFinish = { onFetchEnded() },
) { requestDailyWord() }

/** Plays the word's pronunciation. */
internal fun DailyWordViewModelImpl.launchAudioClick() =
    launchSingleAction(onError = { onAudioClickError(it) }) { playDailyWordAudio() }

/** Opens the daily lesson's chat on a new lesson id. */
@Suppress("UNCHECKED_CAST")
internal fun DailyWordViewModelImpl.launchLetsTalk() = launchSingleAction(
    onError = { onLetsTalkError(it) },
    onSuccess = { openChatForDailyWord(it as Result<String>) },
) { requestLetsTalkLesson() }
