/*
 * Handles errors from the offerings warm-up by logging them and doing nothing else.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import unnamed.Logger

internal suspend fun OnboardingCraftingExperienceViewModel.prepareMetaDataErrorHandler(error: Throwable) {
    Logger.logError(error, "Paywall offerings warm-up failed")
}
