package com.rentavo.presentation.ui.screens.onboarding.timegoal

import com.rentavo.domain.OnboardingStep

/**
 * Publishes the onboarding progress for the speaking-goal step into optionsProgress for the
 * progress bar.
 */
internal suspend fun OnboardingTimeGoalViewModelImpl.updateProgressBarAction() {
    val p = onboardingStepProcessor.getOnboardingProgress(OnboardingStep.SELECT_SPEAKING_GOAL)
    optionsProgress.value = p
}
