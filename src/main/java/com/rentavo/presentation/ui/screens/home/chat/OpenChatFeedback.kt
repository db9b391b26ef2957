/*
 * Requests lesson feedback for the current chat session by passing its id and every caller
 * argument to the feedback use case.
 */
package com.rentavo.presentation.ui.screens.home.chat

import feedback.FeedbackRequest
import options.ChatMessageOptions

internal suspend fun ChatViewModelDelegate.runOpenChatFeedback(
    request: FeedbackRequest,
    options: ChatMessageOptions,
    isVideoCall: Boolean,
    chatMode: String,
) {
    getLessonFeedbackUseCase.execute(chatSession.id, request, options, isVideoCall, chatMode)
}
