/*
 * Opens the translation screen for a chat message. It clears focus, logs the click, and builds
 * ToTranslateArgs from the message text, its audio location and a reference to this chat and
 * message. After navigating, it resets the turn and stops recording.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.presentation.parcelable.AudioLocationMapper
import com.rentavo.presentation.parcelable.MessageRefUi
import unnamed.ChatTranslateRentavoMsgClicked
import unnamed.ToTranslateArgs
import unnamed.TranslateMessageClick
import unnamed.UiEvent3

internal suspend fun ChatViewModel.onIntent21(message: UiEvent3) {
    clearFocus()
    analytics.trackEvent(ChatTranslateRentavoMsgClicked, null)
    // A message with no audio stores null under the "audio" argument.
    val locationUi = (message as TranslateMessageClick).audio?.let { AudioLocationMapper.toUi(it) }
    navigate(
        ToTranslateArgs(message.text).apply {
            arguments["audio"] = locationUi
            arguments["messageRef"] = MessageRefUi(
                chatData.chatId,
                message.messageId,
            )
        },
        null,
    )
    resetTurn()
    recordingCoordinator.stopRecording()
}
