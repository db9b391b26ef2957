/*
 * Clears the selection in the shared state, navigates back, then emits a Unit event.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

import kotlinx.coroutines.flow.update

internal class NativeLanguageViewModelClearSwitch(private val viewModel: NativeLanguageViewModel) {
    suspend operator fun invoke() {
        viewModel.nativeLanguageState.update { it.copy(selection = null) }

        viewModel.navigateBack(null)

        // The emit result is ignored, so an undelivered event is not retried.
        viewModel.eventChannel.tryEmit(Unit)
    }
}
