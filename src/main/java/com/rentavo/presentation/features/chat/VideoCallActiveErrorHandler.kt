/*
 * Logs errors from observing the video call state and rethrows nothing.
 */
package com.rentavo.presentation.features.chat

import unnamed.LogHolder

private fun onVideoCallActiveError(error: Throwable) {
    LogHolder.logger.e(
        error,
        "Error while observing video call active state",
    )
}
