/*
 * Error callback for building the screen data, which forwards the throwable to showError.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

class UpdateScreenDataErrorReference(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.showError(throwable)
    }
}
