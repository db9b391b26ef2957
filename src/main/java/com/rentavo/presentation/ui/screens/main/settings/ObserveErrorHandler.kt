package com.rentavo.presentation.ui.screens.main.settings

import logging.Logs

internal class ObserveErrorHandler {
    /**
     * Only logs; the error is not rethrown or shown to the user.
     */
    fun handle(error: Throwable) {
        Logs.root.e(error)
    }
}
