/*
 * Runs when resolving the subscription fails: it reports the error and then navigates straight to
 * the toMainHostFragment destination.
 */
package com.rentavo.presentation.ui.screens.onboarding.craftingexperience

import com.rentavo.app.R
import unnamed.NavigateToDestination

internal suspend fun OnboardingCraftingExperienceViewModel.prepareMetaDataNavigateOnError(error: Throwable) {
    reportError(error)
    navigate(
        navDirections = NavigateToDestination(
            destinationId = R.id.toMainHostFragment,
        ),
        null,
    )
}
