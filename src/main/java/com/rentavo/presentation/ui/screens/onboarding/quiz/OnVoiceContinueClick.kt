/*
 * Finishes the voice step: restores any saved speed as the pending choice, shows the avatar only
 * if one was found, moves to step 2 and records the selected voice.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import unnamed.OnboardingChooseVoiceChoice

internal suspend fun QuizViewModel.onVoiceContinueClick() {
    val onboardingInfo = dataManager.getOnboardingInfo()
    pendingCard.value = SpeakingSpeed.findSpeedByName(onboardingInfo?.voiceSpeed)

    isAvatarVisible.value = pendingCard.value != null
    quizStep.value = 2
    dataGateway.updateRentavoVoice(selectedCard.value?.id.orEmpty())
    onboardingState { onVoiceContinueClickSelection(it) }
    analyticsTracker.trackEvent(
        OnboardingChooseVoiceChoice(selectedCard.value?.id.orEmpty()),
        null,
    )
}
