/*
 * On success, stores new daily chat arguments that use the returned string as the lesson uuid,
 * stops audio, and navigates to the chat screen; a failure goes to showError.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

import com.rentavo.app.R
import com.rentavo.chat.model.ChatType
import com.rentavo.presentation.features.chat.ChatData
import kotlin.Result
import kotlinx.coroutines.delay
import unnamed.NavigateToDestination

internal suspend fun DailyWordViewModelImpl.openChatForDailyWord(result: Result<String>) =
    result
        .onSuccess { word ->
            chatSession.chatArgs = ChatData(
                    chatType = ChatType.Daily,
                    lessonUuid = word,
                    isNewChat = true,
                    hasDailyWord = true,
                    chatTitle = context.getString(R.string.chat_title_daily_lesson),
                    cachedInitialMessages = null,
                ).toModel(null)
            // Playback is stopped before leaving, so the daily word audio does not keep playing
            // over the chat screen.
            playbackController.stop()
            isListening = true
            // Because delay suspends, other coroutines get a chance to run before navigation.
            delay(50L)
            navigate(NavigateToDestination(R.id.action_dailyWordFragment_to_chatFragment), null)
        }.onFailure { showError(it) }
