/*
 * Writes the given enabled flag into the shared native-language state; update keeps every other
 * field as copied.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

import kotlinx.coroutines.flow.update

internal class NativeLanguageViewModelEnabledUpdater(private val viewModel: NativeLanguageViewModel) {
    suspend operator fun invoke(enabled: Boolean) {
        viewModel.nativeLanguageState.update { it.copy(enabled = enabled) }
    }
}
