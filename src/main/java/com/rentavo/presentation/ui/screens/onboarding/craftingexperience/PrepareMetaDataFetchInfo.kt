/*
 * Refreshes onboarding info through dataGateway with a null argument and ignores the returned
 * value.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

internal suspend fun OnboardingCraftingExperienceViewModel.fetchUpdatedOnboardingInfo() {
    dataGateway.updateAndGetOnboardingInfo(null)
}
