/*
 * Hands a ChatStatusUpdate event and its chatId to the suggestions repository; other event types
 * fail the cast.
 */
package com.rentavo.chat_core.repository

import an.ChatEvent
import an.ChatStatusUpdate

class ChatRepositoryImplHandleChatMessage7(
    private val message: ChatEvent,
    private val repository: ChatRepositoryImpl,
) {
    suspend operator fun invoke(chatId: String) {
        repository.suggestionsRepository.process(chatId, message as ChatStatusUpdate)
    }
}
