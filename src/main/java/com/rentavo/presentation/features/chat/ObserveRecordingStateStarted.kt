/*
 * On each value, logs that recording started and tells the delegate to stop all audio. The value
 * itself is not read.
 */
package com.rentavo.presentation.features.chat

import unnamed.Logger

internal class ObserveRecordingStateStarted(
  private val delegate: ChatViewModelDelegate,
) {
  suspend fun invoke(value: Any?) {
    Logger.logger.debug("Recording started, stopping Orvi's audio")
    delegate.stopAllAudio()
  }
}
