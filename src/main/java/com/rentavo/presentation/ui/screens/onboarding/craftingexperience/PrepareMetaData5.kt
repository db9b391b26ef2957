/*
 * Refreshes onboarding info and checks the trial funnel at the same time, clears the stored
 * onboarding progress, loads onboarding info again and turns its subscription into a
 * SubscriptionState; finishOnboardingSideEffects runs this function.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import com.rentavo.presentation.SubscriptionState
import com.rentavo.utils.coroutines.launchTasksInParallel

internal suspend fun OnboardingCraftingExperienceViewModel.resolveOnboardingSubscription(): SubscriptionState {
    // Both requests run concurrently on the IO dispatcher and are awaited together.
    launchTasksInParallel(
        { fetchUpdatedOnboardingInfo() },
        { checkTrialFunnel() },
        dispatcher = dispatcherProvider.io,
    )
    // This runs only after both parallel tasks have returned, so the progress is cleared after the
    // refresh.
    onboardingRepository.dataManager.clearOnboardingProgress()
    // If the use case fails, getOrThrow throws here and the function ends before any state is
    // resolved.
    val onboardingInfo = initialOnboardingUseCase.execute().getOrThrow()
    return resolveSubscriptionState(subscription = onboardingInfo.subscription)
}
