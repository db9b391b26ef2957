/*
 * Clears the pending language change, switches the app language to the label, then refetches and
 * caches app text.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

import com.rentavo.presentation.ui.core.navdirections.reportError
import kotlinx.coroutines.flow.update

internal class NativeLanguageViewModelNativeLanguageSwitch(
    private val viewModel: NativeLanguageViewModel,
    private val label: String,
) {
    suspend operator fun invoke() = run {
        viewModel.nativeLanguageState.update { it.copy(languageChange = null) }

        viewModel.appLanguagesManager.changeAppLanguage(label)

        // This Result is returned, and a failure is also reported.
        viewModel.metaGateway.fetchAndCacheAppText()
    }
        .apply { exceptionOrNull()?.let { viewModel.reportError(it) } }
}
