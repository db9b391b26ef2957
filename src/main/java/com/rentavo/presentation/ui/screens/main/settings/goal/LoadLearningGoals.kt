/*
 * Stores whether current goals exist, which later picks the display branch, then fetches learning
 * options.
 */
package com.rentavo.presentation.ui.screens.main.settings.goal

import dn.LearningOptions

internal suspend fun LearningGoalViewModel.loadLearningGoals(): Result<LearningOptions> = run {
    hasCurrentGoals.value = getCurrentGoalsUseCase()
    getPreLoadLearningOptionsUseCase(false)
}
