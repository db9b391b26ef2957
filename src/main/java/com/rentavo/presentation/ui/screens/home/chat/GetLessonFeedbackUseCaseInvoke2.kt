/*
 * Requests feedback on a student phrase for one lesson. When the request carries no feedback yet,
 * the student's text is first saved as a message. The gateway is then asked for feedback, with the
 * type passed by its name.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.chat_core.models.Speaker
import com.rentavo.presentation.ui.screens.home.chat.chatfeedback.data.PhraseFeedbackTypeUi
import domain.FeedbackRequest
import domain.LessonFeedback

private suspend fun GetLessonFeedbackUseCase.requestFeedback(
    lessonId: String,
    request: FeedbackRequest,
    type: PhraseFeedbackTypeUi,
    forceRefresh: Boolean,
): Result<LessonFeedback> {
    // The save runs before the gateway call, so it stays saved even if the gateway call fails.
    if (request.feedback == null) {
        repository.saveMessage(
            lessonId = lessonId,
            text = request.text,
            speaker = Speaker.Student,
        )
    }

    return gateway.requestFeedback(
        lessonId = lessonId,
        request = request,
        type = type.name,
        forceRefresh = forceRefresh,
    )
}
