package com.rentavo.chat.core.repository

internal suspend fun ChatRepositoryImpl.handleChatMessageAudio(chatId: String, feedback: FeedbackBase) {
    // Any feedback other than RentavoAudio throws ClassCastException here.
    audioAttachmentManager.onRentavoAudio(chatId, feedback as RentavoAudio)
}
