package com.rentavo.presentation.ui.screens.onboarding.timegoal

import com.rentavo.presentation.ui.core.navdirections.reportError

/**
 * Sends a failure from the next-button action to the shared reportError handler.
 */
internal suspend fun OnboardingTimeGoalViewModelImpl.onNextButtonError(error: Throwable) {
    reportError(error)
}
