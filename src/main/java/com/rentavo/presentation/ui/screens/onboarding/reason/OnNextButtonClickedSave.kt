/*
 * Turns on loading, then stores the selected goal ids through the concrete user gateway.
 */
package com.rentavo.presentation.ui.screens.onboarding.reason

import com.rentavo.data.gateway.UserGatewayImpl

internal suspend fun OnboardingReasonViewModel.onNextButtonClickedSave() {
    loading.value = true
    (preferences as UserGatewayImpl).updateUserGoals(goals = selectedGoalIds(), 0)
}
