/*
 * A parallel setup step that passes true to onboardingCompletionUseCase.execute.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

internal suspend fun OnboardingCraftingExperienceViewModelImpl.setOnboardingCompleted() {
    onboardingCompletionUseCase.execute(true)
}
