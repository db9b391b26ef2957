/*
 * Logs, at debug level, a failure raised while observing undelivered messages.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger

internal fun observeUndeliveredMessagesError(exception: Throwable) {
    AppLogger.logger.d(exception, "Error while observing undelivered messages")
}
