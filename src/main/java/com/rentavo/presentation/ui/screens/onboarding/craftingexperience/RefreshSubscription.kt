/*
 * One of the parallel setup steps; it only calls revenueRefresher.refresh.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

internal suspend fun OnboardingCraftingExperienceViewModelImpl.refreshSubscription() {
    revenueRefresher.refresh()
}
