/*
 * Runs warmUpRevenueCatOfferings; finishOnboardingSideEffects sends any failure to
 * prepareMetaDataErrorHandler.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

internal suspend fun OnboardingCraftingExperienceViewModel.prepareMetaDataWarmUp() {
    warmUpRevenueCatOfferings()
}
