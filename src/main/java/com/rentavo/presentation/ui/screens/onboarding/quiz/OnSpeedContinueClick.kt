package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.presentation.ui.core.doSingleAction
import unnamed.OnboardingChooseSpeakingSpeedChoice

public suspend fun QuizViewModel.onSpeedContinueClick() {
    isAnswering.value = true
    cards.value = emptyList()
    // The incremented generation is passed to both initQuiz calls, tying them to this click.
    val generation = ++requestGeneration
    hasStarted = false
    doSingleAction({ initQuiz1(generation) }) { initQuiz2(generation) }

    // With no pending card, an empty speed string is sent.
    val speed = pendingCard.value?.speakingSpeedJsonValue.orEmpty()
    lessonsDataGateway.updateUsersVoiceSpeed(speed)

    onboardingInfoUpdater.update { onSpeedContinueClickInfo(it) }
    analyticsTracker.track(
        OnboardingChooseSpeakingSpeedChoice(pendingCard.value?.name.orEmpty()),
        null,
    )
}
