/*
 * Passes an intent-handling failure to the view model's reportError.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

internal fun WelcomeViewModel.reportIntentError(e: Throwable) {
    reportError(e)
}
