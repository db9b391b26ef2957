/*
 * Marks the view model busy by delegating to setBusy.
 */
package com.rentavo.presentation.features.streak

import unnamed.StreakViewModel

internal suspend fun StreakViewModel.handleRepairSetBusy() {
    setBusy()
}
