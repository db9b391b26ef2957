package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import unnamed.OnboardingChooseVoiceChoice

public suspend fun QuizViewModel.onVoiceContinueClick() {
    val onboardingInfo = manager.getOnboardingInfo()
    // Restores the speed saved in onboarding info. A null result leaves no pending card and hides
    // the avatar.
    pendingCard.value = SpeakingSpeed.fromJsonValue(onboardingInfo?.voiceSpeed)

    isAvatarVisible.value = pendingCard.value != null
    quizStep.value = 2
    // The gateway gets an empty id when no voice is selected, while onboarding info stores null.
    lessonsDataGateway.updateVoice(selectedCard.value?.voiceId.orEmpty())
    onboardingInfoUpdater.update { onVoiceContinueClickSelection(it) }
    analyticsTracker.track(
        OnboardingChooseVoiceChoice(selectedCard.value?.voiceId.orEmpty()),
        null,
    )
}
