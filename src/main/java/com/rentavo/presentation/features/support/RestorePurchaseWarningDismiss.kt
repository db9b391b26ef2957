/*
 * Dismisses the restore warning by nulling the first field of the shared restore state, without
 * changing the busy state or starting a restore.
 */
package com.rentavo.presentation.features.support

import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.PurchaseRestoreUiState

internal suspend fun SupportViewModel.onClickRestorePurchaseWarningDismiss() {
    val stateFlow: MutableStateFlow<PurchaseRestoreUiState> = config._state
    // Hide the warning popup
    while (true) {
        val block: PurchaseRestoreUiState = stateFlow.value
        if (stateFlow.compareAndSet(block, block.copy(null))) {
            return
        }
    }
}
