/*
 * Replaces ageConfirmation's value with a new pair whose first element is false.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

private suspend fun declineAgeState(viewModel: OnboardingAgeViewModelImpl) {
    viewModel.ageConfirmation.value = Pair(false, "")
}
