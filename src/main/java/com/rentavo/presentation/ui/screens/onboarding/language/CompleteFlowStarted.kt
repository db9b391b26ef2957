package com.rentavo.presentation.ui.screens.onboarding.language

import kotlinx.coroutines.flow.update

// Clears any pending language change once the flow is completed.
internal fun CompleteFlowStarted(viewModel: OnboardingLanguageViewModel): suspend (Unit) -> Unit = {
    viewModel.mutableUiState.update {
        // update retries the copy if the state changes concurrently, so other fields are kept.
        it.copy(pendingLanguageChange = null)
    }
}
