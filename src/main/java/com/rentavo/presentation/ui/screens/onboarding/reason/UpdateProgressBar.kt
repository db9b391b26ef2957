/*
 * Computes the onboarding progress for the reason step and publishes it through events.
 */
package com.rentavo.presentation.ui.screens.onboarding.reason

import com.rentavo.domain.OnboardingStep

internal fun OnboardingReasonViewModel.updateProgressBar() {
    launchSingleAction {
        events.value = onboardingNavigator.computeOnboardingProgress(currentScreen = OnboardingStep.SELECT_REASON)
    }
}
