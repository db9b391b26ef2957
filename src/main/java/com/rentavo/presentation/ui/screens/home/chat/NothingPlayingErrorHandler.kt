/*
 * Logs any error raised while observing nothing playing, together with its throwable.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger
import flow.ChatFlowValue

internal class NothingPlayingErrorHandler {
    suspend operator fun invoke(value: ChatFlowValue, error: Throwable) {
        AppLogger.logger.error(error, "Error while observing nothing playing")
    }
}
