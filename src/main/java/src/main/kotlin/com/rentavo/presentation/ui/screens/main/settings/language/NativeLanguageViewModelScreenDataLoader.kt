package com.rentavo.presentation.ui.screens.main.settings.language

import kotlinx.coroutines.flow.update

internal class NativeLanguageViewModelScreenDataLoader(private val viewModel: NativeLanguageViewModel) {
    /**
     * Languages load with forFlags false. App text is fetched only after the state update, and its
     * failure is shown as a message.
     */
    suspend operator fun invoke() = viewModel.languageRepository.loadLanguages(forFlags = false)
        .let {
            viewModel.availableLanguages = it.availableLanguages

            viewModel.nativeLanguageState.update { state ->
                state.copy(languages = it.availableLanguages, selection = it.selection, flag = it.flag)
            }
        }
        .let { viewModel.userRepository.fetchAndCacheAppText() }
        .onFailure { viewModel.showErrorMessage("", it, false) }
}
