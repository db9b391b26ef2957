/*
 * Stores the onboarding progress computed for the follow-up step in mutableProgressState for the
 * progress bar.
 */
package com.rentavo.presentation.ui.screens.onboarding.feedbackFrequencyFollowUp

import com.rentavo.domain.OnboardingStep

internal suspend fun FeedbackFrequencyFollowUpViewModel.updateProgressBar() {
    mutableProgressState.value = onboardingFlowController.computeOnboardingProgress(OnboardingStep.FEEDBACK_FREQUENCY_FOLLOW_UP)
}
