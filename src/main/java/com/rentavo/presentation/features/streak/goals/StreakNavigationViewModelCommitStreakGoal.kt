/*
 * Commits the goal in the view model's state. It logs an analytics commit event with the chosen
 * days, then posts the goal with a forced refresh. On success it navigates on; on failure it
 * reports the error.
 */
package com.rentavo.presentation.features.streak.goals

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.LogHolder
import unnamed.StreakInfo
import unnamed.StreakNavigationViewModel
import unnamed.StreakSetGoalEvent

internal suspend fun StreakNavigationViewModel.commitStreakGoal(): Result<StreakInfo?>? {
	// With no state it returns null, and neither analytics nor the request runs.
	val state = nullableState.value ?: return null
	val goalDays = state.days
	val source = StreakSetGoalEvent(
		action = AnalyticsEvent.StreakSetGoalAction.commit,
		days = goalDays
	)
	analytics.trackEvent(source, null)
	return streakUseCase.setStreakGoal(
		goal = goalDays,
		forceRefresh = true
	).onSuccess { streakInfo ->
		LogHolder.logger.info("Streak goal was posted, new streakInfo: $streakInfo")
		navigateAfterStreak()
	}
		.onFailure { error ->
			reportError(error)
		}
}
