/*
 * Error handler for suggestion-blinking updates that logs the throwable and ignores the value.
 */
package com.rentavo.presentation.features.chat

import unnamed.Logger

class ObserveSuggestionActionsError {
  suspend fun invoke(value: Any?, error: Throwable) {
    Logger.logger.error(error, "Error while updating suggestion blinking")
  }
}
