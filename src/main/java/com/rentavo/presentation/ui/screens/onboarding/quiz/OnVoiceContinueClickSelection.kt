/*
 * Copies the onboarding info, setting selectedVoice to the selected card's id or null.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import unnamed.OnboardingInfoEntity

internal fun QuizViewModel.onVoiceContinueClickSelection(info: OnboardingInfoEntity) =
    info.copy(
        selectedVoice = selectedCard.value?.id,
    )
