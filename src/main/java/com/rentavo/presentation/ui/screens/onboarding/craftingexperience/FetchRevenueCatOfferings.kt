/*
 * Passes the revenueCat offering lookup to the view model and returns its Result unchanged.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import com.revenuecat.purchases.Offering

internal suspend fun OnboardingCraftingExperienceViewModel.fetchRevenueCatOfferings(): Result<Offering?> {
    return revenueCat.getOffering()
}
