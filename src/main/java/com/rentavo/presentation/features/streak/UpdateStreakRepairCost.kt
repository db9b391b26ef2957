package com.rentavo.presentation.features.streak

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.StreakViewModel

/**
 * Not a suspend function. The cost fetch runs in a coroutine of viewModelScope, not in the caller.
 */
internal fun StreakViewModel.updateStreakRepairCost() {
    viewModelScope.launch {
        repairCost.value = streakUseCase.getStreakRepairCost()
    }
}
