/*
 * Copies each collected Boolean into isNextEnabled, and update retries the copy if the state
 * changes concurrently.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import kotlinx.coroutines.flow.update

internal fun EnabledCollector(viewModel: OnboardingLanguageViewModel): suspend (Boolean) -> Unit = { enabled ->
    viewModel.mutableUiState.update {
        it.copy(isNextEnabled = enabled)
    }
}
