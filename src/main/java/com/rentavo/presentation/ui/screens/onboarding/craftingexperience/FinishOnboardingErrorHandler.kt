/*
 * On a failure to finish onboarding, this reports the error and then navigates back with null.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

internal suspend fun OnboardingCraftingExperienceViewModel.onFinishOnboardingError(error: Throwable) {
    reportError(error)
    navigateBack(null)
}
