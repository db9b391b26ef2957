package com.rentavo.presentation.ui.screens.onboarding.timegoal

/**
 * Sends a failure from the next-button action to the view model's error display.
 */
internal suspend fun OnboardingTimeGoalViewModelImpl.onNextButtonError(error: Throwable) {
    showError(error, false)
}
