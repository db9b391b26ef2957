/*
 * Clears the view model's busy state by delegating to clearBusy.
 */
package com.rentavo.presentation.features.streak

import unnamed.StreakViewModel

internal suspend fun StreakViewModel.handleRepairClearBusy() {
    clearBusy()
}
