package com.rentavo.presentation.ui.screens.main.settings.language

import kotlinx.coroutines.flow.update

internal class NativeLanguageViewModelScreenDataLoader(private val viewModel: NativeLanguageViewModel) {
    /**
     * Languages load without the subtitle row (forceRefresh false). App text is fetched only after the state update, and its
     * failure is shown as a message; the fetch result is returned as the action's value.
     */
    suspend operator fun invoke(): Any? = viewModel.nativeLanguageDelegate.loadLanguages(forceRefresh = false)
        .let {
            viewModel.availableLanguages = it.languages

            viewModel.nativeLanguageState.update { state ->
                state.copy(languages = it.languages, selection = it.scrollToLanguage, flag = it.enableBackButton)
            }
        }
        .let { viewModel.metaGateway.fetchAndCacheAppText() }
        .onFailure { viewModel.showErrorMessage("", it, false) }
}
