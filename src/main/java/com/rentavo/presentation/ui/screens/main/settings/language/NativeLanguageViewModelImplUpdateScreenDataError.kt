/*
 * Handles a failure while updating screen data by passing it to logError.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

private fun NativeLanguageViewModelImpl.updateScreenDataError(e: Throwable) {
    logError(e)
}
