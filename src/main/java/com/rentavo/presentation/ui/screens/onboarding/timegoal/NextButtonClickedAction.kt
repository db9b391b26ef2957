package com.rentavo.presentation.ui.screens.onboarding.timegoal

import androidx.compose.runtime.snapshotFlow
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.domain.OnboardingStep
import kotlinx.coroutines.flow.Flow
import unnamed.OnboardingPracticeTimeGoalChoice
import unnamed.TimeGoalOption

/**
 * Returns null and does nothing without a selected item or a current option; Unit once the goal is
 * stored and navigation is requested.
 */
internal suspend fun OnboardingTimeGoalViewModelImpl.nextButtonClickedAction(): Unit? {
    val selected = selectedItem.value ?: return null
    val option = selected.computeValue() as? TimeGoalOption ?: return null
    val goal = option.minutes
    onboardingHost { info ->
        info.copy(dailySpeakingGoal = goal)
    }

    val next = data.resolveNextNavDirection(OnboardingStep.SELECT_SPEAKING_GOAL)
    // Navigation is requested before the goal is saved through the user gateway and before the
    // analytics event is sent.
    navigate(next, null)
    (progressStore as UserGatewayImpl).updateUserDailySpeakingGoal(goal)
    analytics.trackEvent(OnboardingPracticeTimeGoalChoice(goal), null)
    return Unit
}

/** True while the picked row is marked. */
internal fun OnboardingTimeGoalViewModelImpl.nextEnabled(): Flow<Boolean> =
    snapshotFlow { selectedItem.value?.flag?.value == true }
