/*
 * Loads a lesson's stored rows and maps each to a ChatMessage; a null DAO result stays null.
 */
package com.rentavo.data.chat.datasource

import model.ChatMessage

suspend fun getAllMessages(lessonId: String): List<ChatMessage>? {
    return dao.getAllMessages(lessonId)?.map { it.toChatMessage(it.audioPath?.audioFileFor()) }
}
