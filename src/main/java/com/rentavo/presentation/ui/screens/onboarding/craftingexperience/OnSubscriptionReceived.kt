/*
 * Stores the resolved subscription and sets isPrepared in a single state copy, so both change
 * together.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import com.rentavo.presentation.SubscriptionState

internal suspend fun OnboardingCraftingExperienceViewModelImpl.onSubscriptionReceived(
    subscription: SubscriptionState,
) {
    updateState { it.copy(isPrepared = true, subscription = subscription) }
}
