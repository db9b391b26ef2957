/*
 * Stores a resolved SubscriptionState in the UI state by copying the current state, so every other
 * field keeps its value.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import com.rentavo.presentation.SubscriptionState
import kotlinx.coroutines.flow.update

internal suspend fun OnboardingCraftingExperienceViewModel.prepareMetaDataSubscription(
    state: SubscriptionState,
) {
    uiStateFlow.update { it.copy(subscriptionState = state) }
}
