/*
 * Handles the pick of a native language. The choice goes into UI state, the locale is applied, and
 * the language delegate decides whether a change must wait for confirmation. If it must, the
 * change is stored as pending. Otherwise English is recorded locally, the flow is completed and
 * English is saved as the app language. Analytics is logged in every case, and then the
 * native-language save and the app-text caching run in their own coroutines.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.LanguageItem
import unnamed.NativeLanguageChoice
import unnamed.NativeLanguageSelectedEvent

/**
 * Only the Job of the last launch, the app-text caching, is returned, so the other launched
 * coroutines are not tracked by the caller.
 */
internal fun OnItemSelectedAction(
    viewModel: OnboardingLanguageViewModel,
    localeTag: String,
    nativeLanguageChoice: NativeLanguageChoice,
    selectedItem: LanguageItem
): suspend () -> Job = {
    viewModel.mutableUiState.update {
        it.copy(selectedLanguage = selectedItem)
    }
    viewModel.appLanguagesManager.applyLocale(localeTag)
    val languageChange = viewModel.languageDelegate.resolveLanguageChange(
        nativeLanguageChoice,
        OnItemSelectedLanguageChangeAction(viewModel)
    )
    if (languageChange != null) {
        // The change needs confirmation, so keep it in the UI state.
        viewModel.mutableUiState.update {
            it.copy(pendingLanguageChange = languageChange)
        }
    } else {
        viewModel.applySelectedAppLanguageLocally("en")
        viewModel.completeFlow()
        viewModel.scope.launch(block = OnItemSelectedLanguageChange(viewModel))
    }
    viewModel.analytics.logEvent(NativeLanguageSelectedEvent(nativeLanguageChoice.languageCode), null)
    viewModel.scope.launch(block = OnItemSelectedNativeLanguageSave(viewModel, localeTag))
    viewModel.scope.launch(block = OnItemSelectedCacheAppText(viewModel))
}
