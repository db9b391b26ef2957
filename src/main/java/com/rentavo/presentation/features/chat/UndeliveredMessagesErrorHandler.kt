/*
 * Logs errors from observing undelivered messages and rethrows nothing.
 */
package com.rentavo.presentation.features.chat

import unnamed.LogHolder

internal fun onUndeliveredMessagesError(error: Throwable) {
    LogHolder.logger.e(
        error,
        "Error while observing undelivered messages",
    )
}
