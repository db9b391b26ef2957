package com.rentavo.presentation.ui.screens.onboarding.challenge

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.domain.OnboardingStep
import unnamed.OnboardingChallengeChoiceEvent
import unnamed.OnboardingChallengeData
import unnamed.ValueState

/**
 * Steps run in order: save the choice, navigate, update the navigator, track, then mark handled.
 * If an earlier suspend step throws, the later steps do not run.
 */
internal suspend fun OnboardingChallengeViewModelImpl.onSelectChallenge(value: ValueState<OnboardingChallengeData>) {
    updateOnboardingInfoUseCase.update { it.copy(mainChallenge = value.computeValue().id.toInt()) }
    navigate(onboardingFlow.resolveNextNavDirection(OnboardingStep.SELECT_MAIN_CHALLENGE), null)
    navigator.updateMainChallenge(value.computeValue().id)

    // Ids 0 to 6 map to named analytics values. Any other id, such as 9, is tracked as unknown.
    val challenge = when (value.computeValue().id.toInt()) {
        0 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.vocabulary
        1 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.confidence
        2 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.practice_time
        3 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.practice_companion
        4 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.grammar
        5 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.pronunciation
        6 -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.comprehension
        else -> AnalyticsEvent.OnboardingChallengeChoice.UserEnglishChallenge.unknown
    }
    analytics.track(OnboardingChallengeChoiceEvent(challenge), null)
    // Runs last, only after the save, navigation and tracking have finished.
    onSelectionHandled()
}
