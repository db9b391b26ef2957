package com.rentavo.chat.core.repository

import unnamed.ChatContent
import unnamed.RentavoAudio

internal suspend fun ChatRepositoryImpl.handleChatMessageAudio(chatId: String, feedback: ChatContent) {
    // Any feedback other than RentavoAudio throws ClassCastException here.
    chatAudioAttachments.onRentavoAudio(chatId, feedback as RentavoAudio)
}
