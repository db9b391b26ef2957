/*
 * Loads streak info without forcing a refresh, publishes the offered goals, and records whether
 * the chosen goal counts as confirmed; on failure the error is reported.
 */
package com.rentavo.presentation.features.streak.goals

import com.rentavo.presentation.ui.core.navdirections.reportError
import kotlinx.coroutines.flow.update
import com.rentavo.data.network.entities.dto.StreakInfoDto.StreakGoalDto
import unnamed.StreakNavigationViewModel
import unnamed.toUiState
import com.rentavo.presentation.features.streak.StreakGoalStatusUi

internal suspend fun StreakNavigationViewModel.updateData() {
	streakUseCase(forceRefresh = false).onSuccess { streakInfo ->
		
		val streakUi = streakInfo.toUiState()
		// The goals offered are the goal configuration; the goals set are the progress rows.
		goalsState.update { streakInfo?.goalConfiguration.orEmpty().filterIsInstance<StreakGoalDto>() }

		// True only if some progress row is COMPLETED and has the selected length, e.g. a
		// completed 7-day row when goalDays is 7.
		val isGoalConfirmed = streakUi.goals.any { goalProgress ->
			goalProgress.status == StreakGoalStatusUi.COMPLETED &&
					goalProgress.goalDays == streakUi.goalDays
		}
		
		// Also needs isStreakCompleted or isRepairNeeded to be true; null counts as false.
		confirmedState.update { isGoalConfirmed && (isStreakCompleted == true || isRepairNeeded == true) }
	}.onFailure { error ->
		reportError(error)
	}
}
