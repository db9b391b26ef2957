package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import unnamed.Logger3

/**
 * Errors here are only logged and never reach handleError.
 */
internal suspend fun Logger3.onCreateYourOwnClickOnError(e: Throwable) {
    logError(e)
}
