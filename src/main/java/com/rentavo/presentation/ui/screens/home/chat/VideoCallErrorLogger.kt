/*
 * Logs an error-level entry when observing whether a video call is active fails.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger

internal fun logVideoCallObservationError(error: Throwable) {
    AppLogger.error(error, "error while observing if video call is active")
}
