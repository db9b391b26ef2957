/*
 * Error callback that logs the throwable at error level and does not rethrow.
 */
package com.rentavo.presentation.features.chat

import unnamed.LogHolder

internal fun observeCaptureSuspensionErrorHandler(error: Throwable) {
    LogHolder.logger.e(error, "Error while observing capture suspension")
}
