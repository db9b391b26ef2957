/*
 * Asks the onboarding flow controller for the destination after the follow-up step and navigates
 * there, passing null as the second argument.
 */
package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequencyFollowUp

import com.rentavo.domain.OnboardingStep

internal suspend fun FeedbackFrequencyFollowUpViewModel.navigateTo() {
    val nextNavDirection = onboardingFlowController.resolveNextNavDirection(OnboardingStep.FEEDBACK_FREQUENCY_FOLLOW_UP)
    navigate(nextNavDirection, null)
}
