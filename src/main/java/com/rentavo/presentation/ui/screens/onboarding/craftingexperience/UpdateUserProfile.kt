/*
 * A parallel setup step that calls userGateway.updateProfile with a null argument.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

internal suspend fun OnboardingCraftingExperienceViewModelImpl.updateUserProfile() {
    userGateway.updateProfile(null)
}
