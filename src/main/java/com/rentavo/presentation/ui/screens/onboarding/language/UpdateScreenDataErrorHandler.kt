/*
 * Sends any failure from loading the screen data to the view model's reportError extension.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import com.rentavo.presentation.ui.core.navdirections.reportError

internal fun UpdateScreenDataErrorHandler(viewModel: OnboardingLanguageViewModel): suspend (Throwable) -> Unit =
    viewModel::reportError
