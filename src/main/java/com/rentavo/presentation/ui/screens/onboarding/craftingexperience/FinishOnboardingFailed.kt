/*
 * Shows the error, then leaves through navBack; the error is shown before navigation.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

internal suspend fun OnboardingCraftingExperienceViewModelImpl.onFinishOnboardingFailed(throwable: Throwable) {
    showError(throwable)
    navigate(
        OnboardingCraftingExperienceFragmentDirections.navBack(),
    )
}
