/*
 * Plays the current lesson challenge word's audio and shows an error message if playback fails.
 */
package com.rentavo.presentation.features.chat

import unnamed.StudentDailyWord

internal suspend fun ChatViewModel.onIntent(intent: Intent.PlayChallengeWordAudio): Result<Unit> {
  clearFocus()
  // The text comes from the first challenge whose message is a StudentDailyWord, and the word is
  // empty when no challenge has one.
  val challengeWord =
    lessonChallenges.value
      .firstNotNullOfOrNull { challenge ->
        (challenge.message as? StudentDailyWord)?.studentDailyWord?.text
      }.orEmpty()

  recordingCoordinator.interruptLiveKitPlayout()
  return mainDelegate.playLessonChallengeAudio(challengeWord)
    .onFailure {
      showErrorMessage(
        errorCode = "",
        error = it,
        id = false,
      )
    }
}
