package com.rentavo.presentation.ui.screens.main.settings.language

import logging.Logger

/**
 * Writes the same fixed message on every call.
 */
private fun logLocaleChanged(result: Result<Unit>) {
    Logger.instance.log("locale was changed")
}
