/*
 * Marks a stored message, found by its index and chat id, as audio-capable in the database.
 */
package com.rentavo.chat.core.repository

import unnamed.StoredAudioMessage

internal suspend fun ChatRepositoryImpl.handleChatMessageAudioCapable(chatId: String, message: StoredAudioMessage) {
    chatDatabase.markMessageAudioCapable(message.messageIndex, chatId)
}
