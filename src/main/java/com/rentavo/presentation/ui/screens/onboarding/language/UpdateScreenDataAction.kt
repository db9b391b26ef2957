/*
 * Loads the language screen data with the flag true, keeps the list on viewModel.languages, and
 * publishes the list, the selection and the device-language flag to the UI state.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import kotlinx.coroutines.flow.update

internal fun UpdateScreenDataAction(viewModel: OnboardingLanguageViewModel): suspend () -> Unit = {
    val screenData = viewModel.languageDelegate.loadLanguages(true)
    viewModel.languages = screenData.languages
    viewModel.mutableUiState.update {
        // A single update sets all three fields together, so observers never see a new list
        // alongside an old selection.
        it.copy(
            languages = screenData.languages,
            selectedLanguage = screenData.selectedLanguage,
            hasDeviceLanguage = screenData.hasDeviceLanguage
        )
    }
}
