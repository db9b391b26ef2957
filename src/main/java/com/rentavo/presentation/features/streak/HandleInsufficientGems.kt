/*
 * Handles a repair attempt made without enough gems. It logs an insufficient outcome with the
 * current streak, then after two seconds hides the insufficient-gems notice and the repair dialog.
 */
package com.rentavo.presentation.features.streak

import com.rentavo.analytics.AnalyticsEvent.StreakRepairOutcome
import kotlinx.coroutines.delay
import unnamed.StreakRepairRepairButtonEvent
import unnamed.StreakViewModel

internal suspend fun StreakViewModel.handleInsufficientGems() {
    // A missing current streak is logged as 0.
    val streak = streakUseCase.getCurrentSteak()?.currentStreak ?: 0
    analytics.trackEvent(
        StreakRepairRepairButtonEvent(streak, StreakRepairOutcome.insufficient),
        null,
    )
    @Suppress("MagicNumber")
    delay(2000)
    isInsufficientGemsVisible.value = false
    showRepairDialog.value = false
}
