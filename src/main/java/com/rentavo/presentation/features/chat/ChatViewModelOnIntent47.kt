/*
 * Moves to the next suggestion, but only when the newest displayed message is an assistant message
 * and a lesson is set. Focus is cleared and the request is logged first.
 */
package com.rentavo.presentation.features.chat

import unnamed.AssistantMessage
import unnamed.Message
import unnamed.NextSuggestionEvent

public suspend fun ChatViewModelOnIntent47(chatViewModel:ChatViewModel){
  chatViewModel.clearFocus()
  chatViewModel.analytics.logEvent(NextSuggestionEvent,null)
  val chatMessageController:ChatMessageController=chatViewModel.mainDelegate
  // An empty message list gives null, which fails the check below, so nothing moves.
  var suggestions:Message?=chatMessageController.displayedChatMessages.messages.value.lastOrNull()
  if(suggestions is AssistantMessage){
    chatMessageController.chatRepository.let{chatDataRepository->
      // Without a lesson there is no suggestion to move to
      val lessonId=chatDataRepository.lessonId.value?:return
      chatDataRepository.messageState.moveToNextSuggestion(suggestions,
      lessonId) }}}
