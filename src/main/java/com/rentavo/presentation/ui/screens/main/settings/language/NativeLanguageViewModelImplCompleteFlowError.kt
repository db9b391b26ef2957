/*
 * Handles a failure at the end of the flow by passing it to logError.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

private fun NativeLanguageViewModelImpl.completeFlowError(e: Throwable) {
    logError(e)
}
