/*
 * When invoked with a screen state, it starts a single action. Its success callback resets state
 * and navigates on, its final callback re-enables selection, and its error callback shows the
 * error.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import unnamed.ScreenState

class ObserveUserFlowCompletionCollector(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke(state: ScreenState) {
        viewModel.launchSingleAction(
            unhandledError = CompleteFlowErrorReference(viewModel)::invoke,
            finalActionOnComplete = { CompleteFlowUnblockAction(viewModel)() },
            successAction = { CompleteFlowSelectedAge(viewModel)() }
        )
    }
}
