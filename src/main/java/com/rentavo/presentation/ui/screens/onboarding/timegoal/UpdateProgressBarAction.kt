package com.rentavo.presentation.ui.screens.onboarding.timegoal

import com.rentavo.domain.OnboardingStep

/**
 * Publishes the onboarding progress for the speaking-goal step into uiState for the
 * progress bar.
 */
internal suspend fun OnboardingTimeGoalViewModelImpl.updateProgressBarAction() {
    uiState.value = data.computeOnboardingProgress(OnboardingStep.SELECT_SPEAKING_GOAL)
}
