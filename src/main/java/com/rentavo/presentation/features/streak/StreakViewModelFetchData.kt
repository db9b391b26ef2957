/*
 * Loads streak data through the use case with argument false. On success it publishes the UI
 * state, raises the repair offer when repairs are pending, sets the active goal and its progress,
 * and starts a repair cost refresh; failures go to reportError.
 */
package com.rentavo.presentation.features.streak

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.StreakViewModel
import unnamed.toUiState

internal suspend fun StreakViewModel.fetchData() =
    streakUseCase
        .invoke(false)
        .onSuccess { streakUserState ->
            val streakUiState = streakUserState.toUiState()
            streakState.value = streakUiState
            // Only a pending repair sets errorMessage, to the first repair entry, and raises the
            // repair offer.
            if (streakUserState?.repairs.orEmpty().isNotEmpty()) {
                errorMessage.value = streakUserState?.repairs?.firstOrNull()
                showRepairDialog.value = true
            }
            // Progress takes the current streak only when an ACTIVE goal exists. Otherwise
            // goalProgress becomes null and progress keeps its previous value.
            val activeGoal =
                streakUiState.goals
                    .firstOrNull { it.status == StreakGoalStatusUi.ACTIVE }
            goalProgress.value = activeGoal
            if (activeGoal != null) {
                progress.value = streakUiState.currentStreak.toFloat()
            }
            updateStreakRepairCost()
        }.onFailure { reportError(it) }
