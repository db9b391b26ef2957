/*
 * Supplies the English Language from the app languages manager, and is passed to
 * resolveLanguageChange when a language is selected.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import unnamed.Language

internal fun OnItemSelectedLanguageChangeAction(viewModel: OnboardingLanguageViewModel): suspend () -> Language = {
    viewModel.appLanguagesManager.getLanguage("en")
}
