/*
 * Saves a ChatMessageEventN value for a chat to the DAO and to an in-memory per-chat list, and
 * flags a pending update.
 */
package com.rentavo.chat_core.repository

import an.ChatEvent
import an.ChatMessageEventN

class ChatRepositoryImplHandleChatMessage6(
    private val message: ChatEvent,
    private val repository: ChatRepositoryImpl,
) {
    suspend operator fun invoke(chatId: String) {
        val value = (message as ChatMessageEventN).value
        repository.chatMessageDao.saveMessageValue(chatId, value)
        repository.hasPendingUpdate.set(true)
        // orEmpty starts a new list for a chat's first value.
        repository.messagesByChatId[chatId] = repository.messagesByChatId[chatId].orEmpty() + value
    }
}
