/*
 * Navigates to the given directions, then resets the UI state.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import kotlinx.coroutines.flow.update
import androidx.navigation.NavDirections
import unnamed.UserFlowProgress

internal suspend fun OnboardingCraftingExperienceViewModel.onUserFlowCompleted(
    navDirections: NavDirections,
) {
    navigate(navDirections = navDirections, null)
    // The lambda ignores the current state and puts in a new UserFlowProgress, so fields set
    // earlier, such as subscriptionState, go back to their defaults.
    uiStateFlow.update { UserFlowProgress() }
}
