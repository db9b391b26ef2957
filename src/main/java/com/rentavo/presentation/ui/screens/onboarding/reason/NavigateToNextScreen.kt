/*
 * Asks the onboarding navigator for the step that follows reason selection and navigates there
 * inside launchSingleAction, with no extra navigation options.
 */
package com.rentavo.presentation.ui.screens.onboarding.reason

import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.ui.core.launchSingleAction

internal fun OnboardingReasonViewModel.navigateToNextScreen() {
    launchSingleAction {
        val navDirections = onboardingNavigator.resolveNextNavDirection(OnboardingStep.SELECT_REASON)
        navigate(navDirections, null)
    }
}
