/*
 * Error callback for confirming the under-age question, which hands the throwable to showError.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

class OnAgeConfirmedErrorReference(private val viewModel: OnboardingAgeViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.showError(throwable)
    }
}
