/*
 * Error callback for age submission, which forwards the throwable to showError.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

class SubmitUserAgeErrorReference(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.showError(throwable)
    }
}
