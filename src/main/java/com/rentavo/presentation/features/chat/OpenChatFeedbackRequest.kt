/*
 * Requests lesson feedback for one chat message through the delegate's use case; a failure is only
 * logged, and the result is discarded.
 */
package com.rentavo.presentation.features.chat

import unnamed.ChatMessageResponse
import unnamed.FeedbackRequest
import unnamed.LogHolder

internal suspend fun ChatViewModelDelegate.openChatFeedbackRequest(
    conversation: ChatMessageResponse,
    feedbackRequest: FeedbackRequest,
    reportFeedbackRequest: Boolean,
    pathId: String?,
) {
    // The chat id is read from the delegate's current chatData.
    val chatId = chatData.chatId
    commonActionUseCase
        .getLessonFeedback(chatId, conversation, feedbackRequest, reportFeedbackRequest, pathId)
        .onFailure { LogHolder.logger.e(it, "Error while getting feedback") }
}
