/*
 * Error callback that logs the throwable at error level and does not rethrow.
 */
package com.rentavo.presentation.features.chat

import unnamed.LogHolder

internal fun editButtonsErrorHandler(error: Throwable) {
    LogHolder.logger.e(error, "Error while observing hands-free edit button visibility")
}
