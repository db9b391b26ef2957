/*
 * Without a position, returns messages unchanged; otherwise suggestionsRepository derives the list
 * for that position and chat.
 */
package com.rentavo.chat_core.repository

private suspend fun ChatRepositoryImpl.observeMessagesStep(
    messages: List<ChatMessage>,
    position: Int?,
    chatId: String
): List<ChatMessage> {
    if (position == null) return messages
    return suggestionsRepository.messagesAtPosition(messages, position, chatId)
}
