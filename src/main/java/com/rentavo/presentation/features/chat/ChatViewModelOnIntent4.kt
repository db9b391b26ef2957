/*
 * Plays a lesson challenge's text as audio. It first clears focus and interrupts any LiveKit
 * playout, then shows any failure as an error message.
 */
package com.rentavo.presentation.features.chat

import unnamed.LessonChallengesAudioClickedEvent
import unnamed.PlayClickEvent

public suspend fun ChatViewModelOnIntent4(chatViewModel:ChatViewModel,lessonChallengesAudioClickedEvent:PlayClickEvent):
Result<Unit>{
chatViewModel.clearFocus()
chatViewModel.recordingCoordinator.interruptLiveKitPlayout()
// The cast throws ClassCastException for any other kind of PlayClickEvent.
val str1=(lessonChallengesAudioClickedEvent as LessonChallengesAudioClickedEvent).text
// onFailure returns the same Result, so callers still see the failure.
return chatViewModel.mainDelegate.playLessonChallengeAudio(str1)
.onFailure{throwable->chatViewModel.showErrorMessage("",throwable,false)}
}
