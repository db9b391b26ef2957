package com.rentavo.presentation.ui.screens.main.settings.goal

import com.rentavo.data.gateway.UserGatewayImpl

internal suspend fun LearningGoalViewModel.saveSelectedLearningGoals() {
    // Saves the selection as it stands at call time, in one gateway call.
    val selected = selectedGoalsState.value.map { it.value.userGoalId }
    (savedState as UserGatewayImpl).updateUserGoals(selected, 2)
}
