/*
 * Computes the onboarding progress for the NATIVE_LANGUAGE step and stores it in the UI state,
 * leaving the other state fields unchanged.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import com.rentavo.domain.OnboardingStep
import kotlinx.coroutines.flow.update

internal fun UpdateProgressBarAction(viewModel: OnboardingLanguageViewModel): suspend () -> Unit = {
    val progress = viewModel.onboardingNavigator.computeOnboardingProgress(OnboardingStep.NATIVE_LANGUAGE)
    viewModel.mutableUiState.update {
        it.copy(progress = progress)
    }
}
