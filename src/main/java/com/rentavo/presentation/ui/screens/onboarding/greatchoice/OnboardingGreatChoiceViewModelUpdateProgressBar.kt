package com.rentavo.presentation.ui.screens.onboarding.greatchoice

import com.rentavo.domain.OnboardingStep

suspend fun OnboardingGreatChoiceViewModel.updateProgressBar(): Unit {
    // The progress for REASON_SOCIAL_PROOF is stored in progressBarState, which the fragment passes
    // to the screen.
    progressBarState.value = onboardingFlowController.computeOnboardingProgress(OnboardingStep.REASON_SOCIAL_PROOF)
}
