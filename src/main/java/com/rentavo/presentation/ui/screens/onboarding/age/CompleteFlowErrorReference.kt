/*
 * Error callback for completing the flow, which forwards the throwable to the view model's
 * showError.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

class CompleteFlowErrorReference(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.showError(throwable)
    }
}
