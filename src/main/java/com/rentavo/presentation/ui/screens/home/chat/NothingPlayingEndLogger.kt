/*
 * Logs an info line when the nothing-playing observation ends, with or without a throwable.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger
import flow.ChatFlowValue

internal class NothingPlayingEndLogger {
    suspend operator fun invoke(value: ChatFlowValue, error: Throwable?) {
        AppLogger.logger.info("end: observe nothing playing")
    }
}
