/*
 * Hands any throwable to the shared logger's error log and does not rethrow it.
 */
package com.rentavo.presentation.ui.screens.main.settings

import unnamed.LogHolder

internal class ObserveErrorHandler {
    fun handle(error: Throwable) {
        LogHolder.logger.logError(error)
    }
}
