/*
 * Advances from the speed step: clears the cards, starts the quiz load with a new generation
 * number, then stores the chosen speed in the gateway, onboarding state and analytics.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import com.rentavo.presentation.ui.core.launchSingleAction
import unnamed.OnboardingChooseSpeakingSpeedChoice

internal suspend fun QuizViewModel.onSpeedContinueClick() {
    isAnswering.value = true
    cards.value = emptyList()
    val generation = ++requestGeneration
    hasStarted = false
    launchSingleAction({ InitQuizErrorCoroutine(this, generation)(it) }) { InitQuizLoadCoroutine(this, generation)() }

    // A missing pending card yields an empty speed.
    val speed = pendingCard.value?.value.orEmpty()
    dataGateway.updateUsersVoiceSpeed(speed)

    onboardingState { applySpeed(it) }
    analyticsTracker.trackEvent(
        OnboardingChooseSpeakingSpeedChoice(pendingCard.value?.name.orEmpty()),
        null,
    )
}
