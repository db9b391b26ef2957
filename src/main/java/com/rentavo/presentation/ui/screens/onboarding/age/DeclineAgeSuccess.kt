/*
 * Resets the onboarding age first, then advances to the next step.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

private suspend fun declineAgeSuccess(viewModel: OnboardingAgeViewModelImpl) {
    viewModel.resetOnboardingAge()
    viewModel.navigateNext()
}
