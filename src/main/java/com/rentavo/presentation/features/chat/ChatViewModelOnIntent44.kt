/*
 * Regenerates the latest assistant reply. It first clears focus, stops LiveKit playout and logs
 * the event, then shows any failure as an error message.
 */
package com.rentavo.presentation.features.chat

import unnamed.RegenerateEvent

public suspend fun ChatViewModelOnIntent44(chatViewModel:ChatViewModel):
Result<Unit>{
chatViewModel.clearFocus()
chatViewModel.recordingCoordinator.interruptLiveKitPlayout()
chatViewModel.analytics.logEvent(RegenerateEvent,null)
// A missing assistant message or missing text falls back to an empty string.
val str1=chatViewModel.lastAssistantMessage()?.text?:""
return chatViewModel.mainDelegate.regenerateMessage(str1)
.onFailure{throwable->chatViewModel.showErrorMessage("",throwable,false)}}
