/*
 * Success step of the completion flow: it resets screen state, asks the coordinator for the
 * direction after SELECTED_AGE and navigates there.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import com.rentavo.domain.OnboardingStep
import kotlinx.coroutines.flow.update
import unnamed.ScreenState

class CompleteFlowSelectedAge(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke() {
        // A fresh ScreenState drops the subscription that SubmitUserAgeStatus stored.
        viewModel._screenState.update { ScreenState() }
        val direction = viewModel.coordinator.resolveNextNavDirection(OnboardingStep.SELECTED_AGE)
        viewModel.navigate(direction, null)
    }
}
