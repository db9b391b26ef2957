/*
 * Error handler for recording-state observation that logs the throwable and ignores the value
 * argument.
 */
package com.rentavo.presentation.features.chat

import unnamed.Logger

class ObserveRecordingStateError {
  suspend fun invoke(value: Any?, error: Throwable) {
    Logger.logger.error(error, "Error while observing recording state changes")
  }
}
