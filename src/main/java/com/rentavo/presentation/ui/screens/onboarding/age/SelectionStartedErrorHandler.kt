/*
 * Hands each Throwable it is invoked with to the view model's showError.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

private class SelectionStartedErrorHandler(
    private val viewModel: OnboardingAgeViewModelImpl,
) {
    suspend operator fun invoke(it: Throwable) {
        viewModel.showError(it)
    }
}
