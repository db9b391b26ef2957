package com.rentavo.presentation.ui.screens.onboarding.greatchoice

/**
 * Loads the social proof author in the background; failures go to the shared error handling.
 */
fun OnboardingGreatChoiceViewModel.updateData(): Unit {
    // Errors thrown while loading the author go to handleError.
    launchSingleAction(onError = this::handleError) { loadSocialProofAuthor() }
}
