/*
 * Moves the user past the REASON_SOCIAL_PROOF step of onboarding.
 */
package com.rentavo.presentation.ui.screens.onboarding.greatchoice

import com.rentavo.domain.OnboardingStep

suspend fun OnboardingGreatChoiceViewModel.onClickNext(): Unit {
    // The video session is reset only after navigate returns.
    onboardingFlowController.resolveNextNavDirection(OnboardingStep.REASON_SOCIAL_PROOF)
        .also { navigate(it, null) }
        .also { videoSessionHolder.reset() }
}
