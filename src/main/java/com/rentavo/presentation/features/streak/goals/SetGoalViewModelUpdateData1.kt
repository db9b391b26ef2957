package com.rentavo.presentation.features.streak.goals

import com.rentavo.presentation.ui.core.navdirections.reportError
import kotlinx.coroutines.flow.update
import unnamed.StreakNavigationViewModel
import unnamed.toStreakUi
import com.rentavo.presentation.features.streak.StreakGoalStatusUi

internal suspend fun StreakNavigationViewModel.updateData() {
	streakUseCase(alert = false).onSuccess { streakInfo ->
		
		val streakUi = streakInfo.toStreakUi()
		goalsState.update { streakUi.goals }

		val isGoalConfirmed = streakUi.progress.any { goalProgress ->
			goalProgress.status == StreakGoalStatusUi.COMPLETED &&
					goalProgress.goalDays == streakUi.goalDays
		}
		
		// Confirmed only when the chosen goal shows as completed and the streak is completed or
		// needs repair; a null flag counts as false.
		confirmedState.update { isGoalConfirmed && (isStreakCompleted == true || isRepairNeeded == true) }
	}.onFailure { error ->
		reportError(error)
	}
}
