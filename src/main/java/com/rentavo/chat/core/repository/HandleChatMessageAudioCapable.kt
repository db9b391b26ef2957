package com.rentavo.chat.core.repository

internal suspend fun ChatRepositoryImpl.handleChatMessageAudioCapable(chatId: String, message: FeedbackBase) {
    // The message must implement MessageIndexed, or the cast throws.
    chatDatabase.markMessageAudioCapable((message as MessageIndexed).index, chatId)
}
