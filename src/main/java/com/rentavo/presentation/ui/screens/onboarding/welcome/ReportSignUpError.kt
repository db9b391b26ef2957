/*
 * Passes a sign-up failure to the view model's shared reportError.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

internal fun WelcomeViewModel.reportSignUpError(e: Throwable) {
    reportError(e)
}
