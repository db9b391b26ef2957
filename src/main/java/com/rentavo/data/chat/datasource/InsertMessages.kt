/*
 * Converts the messages to entities for one lesson and hands them, with the optional last activity
 * id, to the DAO's replaceMessages.
 */
package com.rentavo.data.chat.datasource

import androidx.room.withTransaction
import model.ChatMessage

suspend fun insertMessages(
    messages: Iterable<ChatMessage>,
    lessonId: String,
    lastActivityId: Int?,
) {
    // Entities are built before the transaction opens, so the mapping runs outside it.
    val entities = messages.map { it.toChatEntity(lessonId) }
    dao.db.withTransaction {
        dao.replaceMessages(
            lessonId = lessonId,
            messages = entities,
            lastActivityId = lastActivityId,
        )
    }
}
