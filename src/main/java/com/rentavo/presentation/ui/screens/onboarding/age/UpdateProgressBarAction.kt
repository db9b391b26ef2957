/*
 * Asks the coordinator how far onboarding has got at the SELECTED_AGE step and publishes that
 * value to the progress flow.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import com.rentavo.domain.OnboardingStep

class UpdateProgressBarAction(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke() {
        val progress = viewModel.coordinator.computeOnboardingProgress(OnboardingStep.SELECTED_AGE)
        viewModel._progressPercentage.value = progress
    }
}
