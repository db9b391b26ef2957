/*
 * Handles a tap on a challenge. It saves the chosen id into the onboarding info, moves to the next
 * onboarding step and updates the user gateway. It then logs an analytics event for the choice and
 * releases the selection lock.
 */
package com.rentavo.presentation.ui.screens.onboarding.challenge

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.domain.OnboardingStep
import unnamed.OnboardingChallengeChoiceEvent
import unnamed.OnboardingChallengeData
import unnamed.ValueState

internal suspend fun OnboardingChallengeViewModelImpl.onSelectChallenge(value: ValueState) {
    // This cast throws ClassCastException if the value is not OnboardingChallengeData.
    val challengeData = value.computeValue() as OnboardingChallengeData
    updateOnboardingInfoUseCase { it.copy(mainChallenge = challengeData.id.toInt()) }
    // Navigation starts before the gateway update and the analytics call, which still run
    // afterwards in this coroutine.
    navigate(onboardingFlowController.resolveNextNavDirection(OnboardingStep.SELECT_MAIN_CHALLENGE), null)
    (dataGateway as UserGatewayImpl).updateMainChallengeId(challengeData.id.toInt())

    // Ids 0 to 6 map to named analytics values; for example, id 4 gives grammar, and any other id,
    // such as 9, gives unknown.
    val challenge = when (challengeData.id.toInt()) {
        0 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.vocabulary
        1 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.confidence
        2 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.practice_time
        3 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.practice_companion
        4 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.grammar
        5 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.pronunciation
        6 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.comprehension
        else -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.unknown
    }
    analytics.trackEvent(OnboardingChallengeChoiceEvent(challenge), null)
    // This runs last, so it is skipped if any earlier step throws.
    unblockSelection()
}
