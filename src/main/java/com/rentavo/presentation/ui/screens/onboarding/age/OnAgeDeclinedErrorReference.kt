/*
 * Error callback for declining the under-age question, which forwards the throwable to showError.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

class OnAgeDeclinedErrorReference(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.showError(throwable)
    }
}
