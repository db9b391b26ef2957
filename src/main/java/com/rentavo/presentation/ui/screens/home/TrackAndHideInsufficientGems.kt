/*
 * Logs a repair-button event with the current streak, or 0 when none is returned, and the
 * insufficient outcome, then after two seconds hides the insufficient-gems flag and resets the UI
 * state.
 */
package com.rentavo.presentation.ui.screens.home

import com.rentavo.analytics.AnalyticsEvent.StreakRepairOutcome
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import unnamed.StreakRepairRepairButtonEvent

private class TrackAndHideInsufficientGems(private val viewModel: HomeViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
  val currentStreak = viewModel.streakUseCase.getCurrentSteak()?.currentStreak ?: 0
  viewModel.analyticsTracker.trackEvent(StreakRepairRepairButtonEvent(currentStreak, StreakRepairOutcome.insufficient), null)
  delay(2000)
  viewModel.uiState.update { it.copy(showInsufficientGems = false) }
  viewModel.resetUiState()
}
}
