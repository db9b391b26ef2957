/*
 * Fetches the lesson's daily word, runs initDailyWord on success only when the chat shows it,
 * reports failures to handleError, and returns the fetch result unchanged.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.Log
import models.DailyWord

internal suspend fun ChatViewModelImpl.refreshDailyWord(): Result<DailyWord> {
    Log.debug("Refreshing daily word ...")

    return dailyWordUseCase.getDailyWord(chatData.lessonId, false)
        .onSuccess {
            if (chatData.showDailyWord) {
                initDailyWord()
            }
        }
        .onFailure { error ->
            handleError(error)
        }
}
