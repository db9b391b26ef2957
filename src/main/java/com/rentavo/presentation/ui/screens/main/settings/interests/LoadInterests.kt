/*
 * Sets hasCurrentGoals before fetching options, so applyInterestsResult later sees the flag for
 * this load.
 */
package com.rentavo.presentation.ui.screens.main.settings.interests

import dn.LearningOptions

internal suspend fun InterestsViewModel.loadInterests(): Result<LearningOptions> = run {
    hasCurrentGoals.value = getCurrentGoalsUseCase()
    getPreLoadLearningOptionsUseCase(false)
}
