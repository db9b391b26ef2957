package com.rentavo.presentation.ui.screens.onboarding.timegoal

import com.rentavo.domain.OnboardingStep
import com.rentavo.data.gateway.LanguageGateway
import unnamed.OnboardingPracticeTimeGoalChoice

/**
 * Returns null and does nothing without a selected item or a current option; Unit once the goal is
 * stored and navigation is requested.
 */
internal suspend fun OnboardingTimeGoalViewModelImpl.nextButtonClickedAction(): Unit? {
    val selected = selectedItem ?: return null
    val option = selected.current() ?: return null
    val goal = option.value
    updateOnboardingInfo.update { info ->
        info.copy(dailySpeakingGoal = goal.toInt())
    }

    val next = onboardingStepProcessor.getNextNavigationDirection(OnboardingStep.SELECT_SPEAKING_GOAL)
    // Navigation is requested before the goal is saved through the progress manager and before the
    // analytics event is sent.
    navigate(next, null)
    (progressManager as LanguageGateway).saveDailySpeakingGoal(goal.toInt())
    analytics.trackEvent(OnboardingPracticeTimeGoalChoice(goal.toInt()), null)
    return Unit
}
