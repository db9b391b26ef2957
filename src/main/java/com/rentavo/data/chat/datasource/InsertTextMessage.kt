/*
 * Saves a user text message through stateDao as a ChatUserEntity for the lesson, with the Text
 * state and the message text.
 */
package com.rentavo.data.chat.datasource

import com.rentavo.data.database.data.chat.ChatUserLocalDBType
import entity.ChatUserEntity
import model.TextMessageData

suspend fun insertTextMessage(lessonId: String, textMessage: TextMessageData) {
    stateDao.insertUserMessage(
        ChatUserEntity(
            lessonUuid = lessonId,
            id = textMessage.id,
            state = ChatUserLocalDBType.Text,
            text = textMessage.text,
        ),
    )
}
