/*
 * Delegates to userGateway.markOnboardingComplete and suspends until it returns.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

internal suspend fun OnboardingCraftingExperienceViewModelImpl.saveOnboardingCompletion() {
    userGateway.markOnboardingComplete()
}
