/*
 * Routes any failure of a locale change to the view model's reportError extension.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import com.rentavo.presentation.ui.core.navdirections.reportError

internal fun ChangeLocaleErrorHandler(viewModel: OnboardingLanguageViewModel): suspend (Throwable) -> Unit =
    viewModel::reportError
