/*
 * Writes one fixed message to the shared logger, whatever the result holds.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

import unnamed.LogHolder

private fun logLocaleChanged(result: Result<Unit>) {
    LogHolder.logger.log("locale was changed")
}
