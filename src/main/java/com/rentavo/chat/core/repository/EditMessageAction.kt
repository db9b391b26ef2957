/*
 * Edits a stored message. It stops early for unknown, unchanged or transaction-less messages.
 * Otherwise it marks the edit locally, queues an edit request on the close channel, posts an edit
 * notice to the server, and finally launches a lesson-scoped text send.
 */
package com.rentavo.chat.core.repository

import com.rentavo.chat.model.ChatEditDeleteMessage
import com.rentavo.chat.model.UserMessageType
import unnamed.ChatEditDeleteMessageInfo
import unnamed.ChatMessageResponse
import unnamed.Logger

internal suspend fun ChatRepositoryImpl.editMessageAction(
    lessonId: String,
    messageId: Int,
    originalText: String,
    newContent: String
) {
    // An unknown message id for this lesson ends the edit with no effect.
    val message = chatDatabase.getMessage(messageId, lessonId) ?: return
    // Compares the stored text with originalText, not newContent: stored "hi" and originalText
    // "hi" returns here.
    if (message is ChatMessageResponse && message.text == originalText) {
        Logger.info("The message is not changed, do not send edit request to the server")
        return@editMessageAction
    }

    // Only the student's own messages carry the transaction id an edit request names.
    val transactionId = (message as? ChatMessageResponse)?.transactionUniqueId ?: return
    // The local mark happens before any signal or request goes out.
    chatDatabase.editMessageApplied(messageId, lessonId)
    // trySend never suspends on the unlimited channel.
    closeSignal.trySend(EditMessageRequest(messageId = messageId, newText = newContent))
    messageSender.postEditDeleteMessage(
        ChatEditDeleteMessageInfo(
            messageId,
            transactionId,
            ChatEditDeleteMessage.Type.EditMessage
        )
    )

    // Runs in its own coroutine, so this function returns without waiting for the send.
    launchWithLessonId { id ->
        sendTextMessage(id, originalText, true, UserMessageType.TEXT)
    }
}
