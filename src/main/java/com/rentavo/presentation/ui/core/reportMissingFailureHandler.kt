/*
 * Hands the cause to LogHolder.e with a note that onFailure is missing.
 */
package com.rentavo.presentation.ui.core

import unnamed.LogHolder

internal suspend fun reportMissingFailureHandler(cause: Throwable) {
    LogHolder.e(cause, "missing onFailure handler")
}
