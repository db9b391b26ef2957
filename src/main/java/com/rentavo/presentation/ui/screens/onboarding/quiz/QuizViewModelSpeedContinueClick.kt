package com.rentavo.presentation.ui.screens.onboarding.quiz

import unnamed.OnboardingInfoEntity

// ─────────────────────────────────────────────────────────────────────────────
//  Speed step
// ─────────────────────────────────────────────────────────────────────────────

internal fun QuizViewModel.applySpeed(info: OnboardingInfoEntity) = info.copy(voiceSpeed = pendingCard.value?.value)
