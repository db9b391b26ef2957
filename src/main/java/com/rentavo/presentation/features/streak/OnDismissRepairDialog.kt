/*
 * Closes the repair offer. It logs the dismissal, records it through the use case and reports any
 * failure, then hides the dialog even if recording failed.
 */
package com.rentavo.presentation.features.streak

import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.StreakRepairPopupDismiss
import unnamed.StreakViewModel

internal suspend fun StreakViewModel.onDismissRepairDialog() {
    analytics.trackEvent(StreakRepairPopupDismiss.INSTANCE, null)
    streakUseCase
        .putDismissRepairStreakDialog()
        .onFailure { reportError(it) }
    showRepairDialog.value = false
}
