/*
 * Hands a create-your-own failure to the receiver Logger's logError and changes no other state.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios

import unnamed.Logger

internal suspend fun Logger.onCreateYourOwnClickOnError(e: Throwable) {
    logError(e)
}
