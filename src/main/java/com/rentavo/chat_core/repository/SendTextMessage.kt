/*
 * Sends a text or audio chat message for a lesson: it takes a sequence number, saves the text
 * locally under that sequence, then sends the message through the api.
 */
package com.rentavo.chat_core.repository

import com.rentavo.chat_core.data.database.dbos.ChatUserLocalTypeDbo
import com.rentavo.chat_core.models.UserMessageType
import messages.ChatMessage

private suspend fun ChatRepositoryImpl.sendTextMessage(
    lessonUuid: String,
    text: String,
    isAudio: Boolean,
    messageType: UserMessageType
) {
    // When no sequence is available, nothing is stored or sent.
    val sequence =
        this.nextSequence() ?: return
    val message = ChatMessage(
        text = text,
        isAudio = isAudio,
        sequence = sequence,
        messageType = messageType
    )
    // The message is stored locally before it is sent
    this.messageDao.insert(
        lessonUuid = lessonUuid,
        sequence = sequence,
        type = ChatUserLocalTypeDbo.Text,
        text = text,
        errorMessage = null
    )
    this.api.sendMessage(
        message = message,
        lessonUuid = lessonUuid
    )
}
