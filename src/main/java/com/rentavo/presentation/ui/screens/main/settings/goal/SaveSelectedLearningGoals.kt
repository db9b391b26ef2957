package com.rentavo.presentation.ui.screens.main.settings.goal

internal suspend fun LearningGoalViewModel.saveSelectedLearningGoals() {
    // Saves whatever selectedGoals returns at call time, in one gateway call.
    val selected = selectedGoals()
    notificationGateway.saveLearningGoals(selected, 2)
}
