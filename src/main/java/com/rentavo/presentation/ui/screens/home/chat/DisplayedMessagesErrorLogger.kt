/*
 * Logs an error-level entry when displaying chat messages fails.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger

internal fun logDisplayedMessagesError(error: Throwable) {
    AppLogger.error(error, "Failed to display chat messages")
}
