/*
 * Logs, at debug level, a failure raised while posting a recent recording.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger

internal fun postRecentRecordingError(exception: Throwable) {
    AppLogger.logger.d(exception, "Error while posting recent recording")
}
