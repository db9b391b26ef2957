/*
 * Calls isTrialFunnelEnabled with true and ignores the result; resolveOnboardingSubscription runs
 * this as one of its parallel tasks.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

internal suspend fun OnboardingCraftingExperienceViewModel.checkTrialFunnel() {
    subscriptionUseCase.isTrialFunnelEnabled(true)
}
