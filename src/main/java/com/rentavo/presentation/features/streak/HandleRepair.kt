/*
 * Repairs the streak through the use case. On success it logs a repaired outcome, stores the
 * returned state and navigates to the repair screen; on failure it reports the error.
 */
package com.rentavo.presentation.features.streak

import com.rentavo.analytics.AnalyticsEvent.StreakRepairOutcome
import com.rentavo.app.R
import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.NavigateToDestination
import unnamed.StreakRepairRepairButtonEvent
import unnamed.StreakViewModel
import unnamed.toUiState

internal suspend fun StreakViewModel.handleRepair() {
    // The streak is read before putRepairStreak is called and falls back to 0 when none is
    // returned.
    val streak = streakUseCase.getCurrentSteak()?.currentStreak ?: 0
    streakUseCase
        .putRepairStreak(true)
        .onSuccess { streakUserState ->
            analytics.trackEvent(
                StreakRepairRepairButtonEvent(streak, StreakRepairOutcome.repaired),
                null,
            )
            streakState.value = streakUserState.toUiState()
            navigate(NavigateToDestination(R.id.action_streakFragment_to_repairStreakFragment), null)
        }.onFailure { reportError(it) }
    // This runs after either branch, so the dialog closes whether the repair succeeded or failed.
    showRepairDialog.value = false
}
