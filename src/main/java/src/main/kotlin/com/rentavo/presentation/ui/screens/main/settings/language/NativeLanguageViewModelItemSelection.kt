package com.rentavo.presentation.ui.screens.main.settings.language

import kotlinx.coroutines.flow.update
import unnamed.NativeLanguageItem
import unnamed.ValueState

/**
 * Stores the selected item, changes the native language to it and, if a language change results,
 * puts it into the state.
 */
internal class NativeLanguageViewModelItemSelection(
    private val viewModel: NativeLanguageViewModel,
    private val itemSource: ValueState,
) {
    suspend operator fun invoke() {
        // The selection is stored before the cast, so it stays set even if the cast throws.
        viewModel.nativeLanguageState.update { it.copy(selection = itemSource) }

        val data = itemSource.computeValue() as NativeLanguageItem

        viewModel.appLanguageUseCase.changeNativeLanguage(data.code)

        // A null result leaves any earlier languageChange in the state untouched.
        viewModel.languageRepository.buildLanguageChange(data) {
            viewModel.appLanguageUseCase.currentAppLanguage()
        }?.let { languageChange -> viewModel.nativeLanguageState.update { it.copy(languageChange = languageChange) } }
    }
}
