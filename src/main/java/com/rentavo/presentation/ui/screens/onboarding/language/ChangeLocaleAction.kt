/*
 * Runs completeFlow first, then applySelectedAppLanguage with the tag, as one suspending action.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

internal fun ChangeLocaleAction(viewModel: OnboardingLanguageViewModel, localeTag: String): suspend () -> Unit = {
    viewModel.completeFlow()
    viewModel.applySelectedAppLanguage(localeTag)
}
