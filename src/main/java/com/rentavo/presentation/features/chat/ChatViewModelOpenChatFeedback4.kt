/*
 * Opens chat feedback for a message by getting a session id from the delegate, stopping all audio,
 * navigating to the feedback screen, and then reporting it opened.
 */
package com.rentavo.presentation.features.chat

import com.rentavo.presentation.features.chatfeedback.ChatFeedbackFragmentArguments
import unnamed.ChatMessageResponse
import unnamed.FeedbackOrigin
import unnamed.ToFeedbackAction

private suspend fun ChatViewModel.showChatFeedback(
  chatMessageResponse: ChatMessageResponse,
  feedbackOrigin: FeedbackOrigin,
) {
  val isLessonMode = uiStateFlow.value.isLessonMode
  // Builds the feedback session id and starts its tracking in the delegate's scope.
  val feedbackSessionId =
    mainDelegate.openChatFeedback(chatMessageResponse, feedbackOrigin, isLessonMode)
  mainDelegate.stopAllAudio()
  // The feedback screen receives the message id together with the session id returned above.
  val arguments = ChatFeedbackFragmentArguments(chatMessageResponse.id, feedbackSessionId)
  navigate(ToFeedbackAction(arguments), null)
  onChatFeedbackOpened()
}
