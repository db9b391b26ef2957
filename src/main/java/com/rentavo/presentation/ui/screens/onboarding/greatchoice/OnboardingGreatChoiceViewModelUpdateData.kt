package com.rentavo.presentation.ui.screens.onboarding.greatchoice

import com.rentavo.presentation.ui.core.launchSingleAction

/**
 * Loads the social proof author in the background; failures go to the shared error handling.
 */
fun OnboardingGreatChoiceViewModel.updateData(): Unit {
    // Errors thrown while loading the author go to showError.
    launchSingleAction(onError = this::showError) { loadSocialProofAuthor() }
}
