/*
 * Cleans up the chat when the first-lesson suggested reply is shown. A true value hides the reply
 * panel and stops any suggested-reply audio that is playing. False does nothing, and a value that
 * is not a Boolean fails the cast.
 */
package com.rentavo.presentation.features.chat

import unnamed.Logger

class ObserveSuggestedReplyInFirstLesson(
  private val delegate: ChatViewModelDelegate,
) {
  suspend fun invoke(value: Any?) {
    if (value as Boolean) {
      Logger.logger.debug("Show suggested reply in first lesson after coachmark")
      delegate.hideReplyPanel()
      delegate.suggestedReplyAudio.stopSuggestedReplyAudioIfPlaying()
    }
  }
}
