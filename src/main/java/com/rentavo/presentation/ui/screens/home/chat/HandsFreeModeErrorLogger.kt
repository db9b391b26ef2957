/*
 * Logs an error-level entry when observing the hands-free mode state fails.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger

internal fun logHandsFreeModeError(error: Throwable) {
    AppLogger.error(error, "Error while observing hands-free mode state")
}
