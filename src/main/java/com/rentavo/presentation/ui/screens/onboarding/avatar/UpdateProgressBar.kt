package com.rentavo.presentation.ui.screens.onboarding.avatar

import com.rentavo.domain.OnboardingStep

internal suspend fun OnboardingAvatarViewModel.updateProgressBar() {
  val step = OnboardingStep.CHOOSE_AVATAR
  // Progress always comes from the CHOOSE_AVATAR step, whatever picture is selected.
  val progress = onboardingRepository.computeOnboardingProgress(step)
  selectedAvatar.value = progress
}
