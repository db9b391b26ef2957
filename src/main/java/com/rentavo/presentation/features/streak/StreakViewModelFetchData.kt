package com.rentavo.presentation.features.streak

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.StreakViewModel
import unnamed.toStreakUiState

internal suspend fun StreakViewModel.fetchData() =
    streakUseCase
        .getStreakUserState(false)
        .onSuccess { streakUserState ->
            val streakUiState = streakUserState.toStreakUiState()
            lessonState.value = streakUiState
            // Only a pending repair sets errorMessage, to the first missed day or null if there is
            // none.
            if (streakUiState.streakRepair != null) {
                errorMessage.value = streakUiState.missedDays.firstOrNull()
            }
            val activeGoal =
                streakUiState.streakGoals
                    .firstOrNull { it.status == StreakGoalStatusUi.ACTIVE }
            lessonDetails.value = activeGoal
            // With no ACTIVE goal, progress keeps its previous value.
            if (activeGoal != null) {
                progress.value = streakUiState.streak.toFloat()
            }
            updateStreakRepairCost()
        }.onFailure { reportError(it) }
