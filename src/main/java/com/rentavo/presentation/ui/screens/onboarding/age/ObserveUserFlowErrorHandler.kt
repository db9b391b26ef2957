/*
 * Error handler for observing the user flow, which passes the error to showError.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

class ObserveUserFlowErrorHandler(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke(error: Throwable) {
        viewModel.showError(error)
    }
}
