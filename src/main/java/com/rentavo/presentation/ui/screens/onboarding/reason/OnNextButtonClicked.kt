/*
 * Handles a press on Next: it saves the selected goals and preloads an image, and only on success
 * tracks the choice and navigates.
 */
package com.rentavo.presentation.ui.screens.onboarding.reason

internal fun OnboardingReasonViewModel.onNextButtonClicked() {
    launchSingleAction(
        onError = this::reportError,
        onSuccess = {
            trackNewMotivation()
            navigateToNextScreen()
        },
    ) {
        onNextButtonClickedSave()
        preloadSocialProofAuthor()
    }
}
