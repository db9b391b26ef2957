/*
 * Only resets the view model's onboarding age; it does not navigate.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

private suspend fun confirmAgeSuccess(viewModel: OnboardingAgeViewModelImpl) {
    viewModel.resetOnboardingAge()
}
