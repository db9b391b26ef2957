package com.rentavo.presentation.features.streak

import com.rentavo.presentation.ui.core.launchJob
import unnamed.StreakViewModel

/**
 * Not a suspend function. The cost fetch runs inside launchJob, not in the caller.
 */
internal fun StreakViewModel.updateStreakRepairCost() {
    launchJob {
        repairCost.value = streakUseCase.getStreakRepairCost()
    }
}
