package com.rentavo.chat.core.repository

import com.rentavo.chat.model.ChatEditDeleteMessage
import com.rentavo.chat.model.UserMessageType
import unnamed.ChatEditDeleteMessageInfo
import unnamed.ChatMessageResponse

/**
 * The tutor answers the student's turn at [messageIndex] anew: the turn is sent again as an edit of
 * its own text (the turn and what followed it go, the same text is sent in its place).
 */
fun ChatRepositoryImpl.regenerate(messageIndex: Int) = launchWithLessonId { lesson ->
    val message = chatDatabase.getMessage(messageIndex, lesson) as? ChatMessageResponse ?: return@launchWithLessonId
    val transactionId = message.transactionUniqueId
    chatDatabase.editMessageApplied(messageIndex, lesson)
    messageSender.postEditDeleteMessage(ChatEditDeleteMessageInfo(messageIndex, transactionId, ChatEditDeleteMessage.Type.EditMessage))
    sendTextMessage(lesson, message.text, true, UserMessageType.TEXT)
}
