/*
 * Passes any throwable raised while completing the flow to the view model's reportError extension.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import com.rentavo.presentation.ui.core.navdirections.reportError

internal fun CompleteFlowErrorHandler(viewModel: OnboardingLanguageViewModel): suspend (Throwable) -> Unit =
    viewModel::reportError
