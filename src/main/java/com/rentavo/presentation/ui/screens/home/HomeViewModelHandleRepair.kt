/*
 * Repairs the streak and, on success, logs the outcome, opens the repair screen and
 * force-refreshes home. Any error is reported, the UI state is reset either way, and the result
 * goes back to the caller.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.analytics.AnalyticsEvent.StreakRepairOutcome
import com.rentavo.app.R
import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.NavigateToDestination
import unnamed.StreakInfo
import unnamed.StreakRepairRepairButtonEvent

internal suspend fun HomeViewModel.handleRepairBlock(): Result<StreakInfo?> {
    // Read before repairing, so the event carries the earlier count; no streak gives 0.
    val streakCount = streakUseCase.getCurrentSteak()?.currentStreak ?: 0
    val repairResult = streakUseCase.putRepairStreak(true)
    if (repairResult.isSuccess) {
        analyticsTracker.trackEvent(
            StreakRepairRepairButtonEvent(streakCount, StreakRepairOutcome.repaired),
            null,
        )
        emitNavigation(
            NavigateToDestination(R.id.action_fragment_home_to_repairStreakFragment),
        )
        refreshHome(forceRefresh = true)
    }
    repairResult.exceptionOrNull()?.let { reportError(it) }
    resetUiState()
    return repairResult
}
