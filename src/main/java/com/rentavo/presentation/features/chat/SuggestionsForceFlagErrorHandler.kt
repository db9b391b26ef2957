/*
 * Logs errors from observing the suggestions force flag and rethrows nothing.
 */
package com.rentavo.presentation.features.chat

import unnamed.LogHolder

private fun onSuggestionsForceFlagError(error: Throwable) {
    LogHolder.logger.e(
        error,
        "Error while observing force flag for suggestions",
    )
}
