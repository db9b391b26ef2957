/*
 * Stores an incoming event as a ChatMessage for the given chatId through the repository's DAO.
 */
package com.rentavo.chat_core.repository

import an.ChatEvent
import an.ChatMessage

class ChatRepositoryImplHandleChatMessage3(
    private val message: ChatEvent,
    private val repository: ChatRepositoryImpl,
) {
    suspend operator fun invoke(chatId: String) {
        // A non-ChatMessage event throws ClassCastException here, before any write.
        val chatMessage = message as ChatMessage
        repository.chatMessageDao.insert(chatId, chatMessage)
        // timeout in milliseconds
        repository.chatMessageDao.insertWithTimeout(chatId, chatMessage, 5000L)
    }
}
