package com.rentavo.chat.core.repository

import unnamed.ChatContent
import unnamed.RentavoFeedback

internal suspend fun ChatRepositoryImpl.handleChatMessageFeedback(chatId: String, feedback: ChatContent) {
    // Stored before the reset is scheduled; non-RentavoFeedback input throws here.
    chatDatabase.rentavoFeedbackReceived(chatId, feedback as RentavoFeedback)
    chatDatabase.resetCoachmarkAndMicroWinDelayed(chatId, feedback, 5000)
}
