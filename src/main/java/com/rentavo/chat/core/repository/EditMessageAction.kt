package com.rentavo.chat.core.repository

import com.rentavo.chat.model.ChatEditDeleteMessage
import com.rentavo.chat.model.UserMessageType

internal suspend fun ChatRepositoryImpl.editMessageAction(
    lessonId: String,
    messageId: Int,
    originalText: String,
    newContent: String
) {
    // If the message is not found for this lesson, nothing is marked or sent.
    val message = chatDatabase.getMessage(id = messageId, lessonId = lessonId) ?: return
    // A matching response text returns before any local change or request.
    if (message is ChatMessageResponse && message.text == originalText) {
        logger.info("The message is not changed, do not send edit request to the server")
        return@editMessageAction
    }

    chatDatabase.editMessageApplied(messageId = messageId, lessonId = lessonId)
    // tryEmit never suspends and may drop the event if it cannot be buffered.
    closeSignal.tryEmit(EditMessageRequest(messageId = messageId, newText = newContent))
    messageSender.send(
        ChatEditDeleteMessageInfo(
            messageId = messageId,
            newText = newContent,
            type = ChatEditDeleteMessage.Type.EditMessage
        )
    )

    launchWithLessonId { id ->
        sendChatMessage(
            lessonId = id,
            text = originalText,
            isFromSuggestions = true,
            type = UserMessageType.TEXT
        )
    }
}
