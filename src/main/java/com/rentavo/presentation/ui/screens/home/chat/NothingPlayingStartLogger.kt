/*
 * Logs an info line when the nothing-playing observation starts. The flow value is not read.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger
import flow.ChatFlowValue

internal class NothingPlayingStartLogger {
    suspend operator fun invoke(value: ChatFlowValue) {
        AppLogger.logger.info("start: observe nothing playing")
    }
}
