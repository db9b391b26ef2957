/*
 * Records that onboarding is finished by sending the session locale, the main challenge and the
 * daily speaking goal to dataGateway.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

internal suspend fun OnboardingCraftingExperienceViewModel.saveOnboardingFinish() {
    // If no onboarding info is stored, the function returns quietly and nothing is sent.
    val onboardingInfo = sessionManager.getOnboardingInfo() ?: return
    // If the update fails, getOrThrow throws that failure back to the caller.
    dataGateway.updateOnboardingFinish(
        locale = sessionManager.getLocale(),
        mainChallenge = onboardingInfo.mainChallenge,
        dailySpeakingGoal = onboardingInfo.dailySpeakingGoal,
    ).getOrThrow()
}
