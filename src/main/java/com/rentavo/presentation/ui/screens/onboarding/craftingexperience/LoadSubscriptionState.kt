package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import com.rentavo.domain.launchTasksInParallel
import com.rentavo.presentation.SubscriptionState

/**
 * Setup step of onFinishOnboardingSuccess; its result goes to onSubscriptionReceived.
 */
internal suspend fun OnboardingCraftingExperienceViewModelImpl.loadSubscriptionState(): SubscriptionState {
    // The setup steps run concurrently; the state is resolved once all of them are done
    launchTasksInParallel(
        { updateUserProfile() },
        { setOnboardingCompleted() },
        { refreshSubscription() },
    )
    // Onboarding answers are read only after every parallel step has returned.
    return subscriptionResolver.resolve(initialOnboardingUseCase.execute().answers)
}
