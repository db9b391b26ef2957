package com.rentavo.presentation.features.streak

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.StreakViewModel
import unnamed.toUiState

internal suspend fun StreakViewModel.fetchData() =
    streakUseCase
        .invoke(false)
        .onSuccess { streakUserState ->
            val streakUiState = streakUserState.toUiState()
            lessonState.value = streakUiState
            // Only a pending repair sets errorMessage, to the first repair entry or null if there is
            // none.
            if (streakUserState?.repairs.orEmpty().isNotEmpty()) {
                errorMessage.value = streakUserState?.repairs?.firstOrNull()
            }
            val activeGoal =
                streakUiState.goals
                    .firstOrNull { it.status == StreakGoalStatusUi.ACTIVE }
            lessonDetails.value = activeGoal
            // With no ACTIVE goal, progress keeps its previous value.
            if (activeGoal != null) {
                progress.value = streakUiState.currentStreak.toFloat()
            }
            updateStreakRepairCost()
        }.onFailure { reportError(it) }
