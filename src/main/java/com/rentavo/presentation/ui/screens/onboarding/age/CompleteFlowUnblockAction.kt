/*
 * Completion callback of the flow, which re-enables row selection in the age list.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

class CompleteFlowUnblockAction(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke() {
        viewModel.unblockSelection()
    }
}
