/*
 * Opens the feedback screen for a student message: it gets a feedback id, sends the feedback in
 * the background, stops audio, and then navigates with the message text and that id.
 */
package com.rentavo.presentation.ui.screens.home.chat

import com.rentavo.presentation.ui.screens.home.chat.chatfeedback.ChatFeedbackFragmentArguments
import feedback.FeedbackParams
import kotlinx.coroutines.launch
import messages.StudentMessage

internal fun ChatViewModel.openChatFeedback4(
    studentMessage: StudentMessage,
    feedbackParams: FeedbackParams?,
) {
    val openChatFeedback: (ChatFeedbackFragmentArguments) -> Unit = { navigateToChatFeedback(it) }
    val feedbackId = delegate.getLessonFeedbackUseCase.execute(delegate.lesson.id, studentMessage, feedbackParams)
    // Read now, so a later reassignment of the options property does not reach the launched
    // coroutine.
    val options = options
    delegate.scope.launch {
        delegate.sendChatFeedback(studentMessage, feedbackParams, options, feedbackId)
    }
    delegate.audioController.stop()
    openChatFeedback(
        ChatFeedbackFragmentArguments(
            studentMessage.text,
            feedbackId,
        )
    )
}
