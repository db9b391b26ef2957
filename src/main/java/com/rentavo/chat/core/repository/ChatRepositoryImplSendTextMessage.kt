/*
 * Sends a text message: stores a local text row, posts it and tells analytics, all under the
 * user's own message index.
 */
package com.rentavo.chat.core.repository

import com.rentavo.chat.core.data.database.dbos.ChatUserLocalTypeDbo
import com.rentavo.chat.model.UserMessageType
import unnamed.ChatUserLocalEntity
import unnamed.ReplayKey
import unnamed.TextMessageDto

internal suspend fun ChatRepositoryImpl.sendTextMessage(
    chatId: String,
    text: String,
    learn: Boolean,
    messageType: UserMessageType
) {
    // Skipped entirely while an abort is in progress.
    if (chatState.rejectWhenAborting("sendTextMessage")) return

    val myMessageIndex = getMyMessageIndex() ?: return
    val textMessageDto = TextMessageDto(
        text = text,
        learn = learn,
        messageIndex = myMessageIndex,
        messageType = messageType,
    )
    // The local row carries the text and a null audio path, the reverse of the audio send.
    chatDatabase.userLocalDao.insert(
        ChatUserLocalEntity(0, chatId, myMessageIndex, ChatUserLocalTypeDbo.Text, text, null)
    )
    messageSender.postMessage(textMessageDto)
    analyticsTracker.markMessageSentToServer(ReplayKey(chatId, textMessageDto.messageIndex))
}
