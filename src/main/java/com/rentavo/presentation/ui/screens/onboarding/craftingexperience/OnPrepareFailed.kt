/*
 * Shows the error, then still moves on to toMainHostFragment rather than back.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

internal suspend fun OnboardingCraftingExperienceViewModelImpl.onPrepareFailed(throwable: Throwable) {
    showError(throwable)
    navigate(
        OnboardingCraftingExperienceFragmentDirections.toMainHostFragment(),
    )
}
