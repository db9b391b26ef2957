/*
 * Marks the age as unconfirmed, then sends a fixed navigation action before advancing to the next
 * step.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import navigation.ActionDirections

private suspend fun confirmAgeUnavailable(viewModel: OnboardingAgeViewModelImpl) {
    viewModel.ageConfirmation.value = Pair(false, "")
    viewModel.navigate(
        ActionDirections(
            2131362379,
        ),
    )
    viewModel.navigateNext()
}
