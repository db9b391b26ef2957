package com.rentavo.presentation.ui.screens.onboarding.quiz

import unnamed.OnboardingInfo

/**
 * With no selected card, the stored voice becomes null rather than empty.
 */
internal fun QuizViewModel.onVoiceContinueClickSelection(info: OnboardingInfo) =
    info.copy(
        voice = selectedCard.value?.voiceId,
    )
