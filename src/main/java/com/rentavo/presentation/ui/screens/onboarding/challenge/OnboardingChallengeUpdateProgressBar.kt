/*
 * Works out onboarding progress for the main-challenge step and publishes it to progressState.
 */
package com.rentavo.presentation.ui.screens.onboarding.challenge

import com.rentavo.domain.OnboardingStep

internal suspend fun OnboardingChallengeViewModelImpl.updateProgressBar() {
    progressState.value = onboardingFlowController.computeOnboardingProgress(OnboardingStep.SELECT_MAIN_CHALLENGE)
}
