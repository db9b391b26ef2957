package com.rentavo.presentation.ui.screens.main.settings.language

import kotlinx.coroutines.flow.update
import unnamed.LanguageLessonItem

/**
 * Stores the selected item, changes the native language to it and, if a language change results,
 * puts it into the state.
 */
internal class NativeLanguageViewModelItemSelection(
    private val viewModel: NativeLanguageViewModel,
    private val itemSource: LanguageLessonItem,
) {
    suspend operator fun invoke() {
        // The selection is stored before the language is changed.
        viewModel.nativeLanguageState.update { it.copy(selection = itemSource) }

        val data = itemSource.language

        viewModel.appLanguagesManager.changeNativeLanguage(data.code)

        // A null result leaves any earlier languageChange in the state untouched.
        viewModel.nativeLanguageDelegate.buildLanguageChangeOrNull(data) {
            viewModel.appLanguagesManager.appRentavoLanguage()
        }?.let { languageChange -> viewModel.nativeLanguageState.update { it.copy(languageChange = languageChange) } }
    }
}
