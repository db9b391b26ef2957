package com.rentavo.presentation.ui.screens.lessons.dailyword

import com.rentavo.app.R
import com.rentavo.presentation.features.chat.ChatDataFactory
import kotlin.Result
import kotlinx.coroutines.delay
import unnamed.NavigateToDestination

internal suspend fun DailyWordViewModelImpl.openChatForDailyWord(result: Result<String>) =
    result
        .onSuccess { word ->
            dispatcher.chatArgs = ChatDataFactory
                .createDailyData(
                    word,
                    isPractice = true,
                    shouldClearChatHistory = true,
                    title = context.getString(R.string.chat_title_daily_lesson),
                    null,
                ).toModel(null)
            // Stops audio before leaving the screen so it does not play on into the chat.
            playbackController.stop()
            _isListening = true
            // Waits 50 ms after the state changes before navigation is emitted.
            delay(50L)
            emitNavigation(NavigateToDestination(R.id.action_dailyWordFragment_to_chatFragment))
        }.onFailure { showError(it) }
