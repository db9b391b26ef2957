/*
 * Confirms the restore warning: marks the view model busy, clears one popup field of the shared
 * restore state, then runs the restore.
 */
package com.rentavo.presentation.features.support

import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.PurchaseRestoreUiState

internal suspend fun SupportViewModel.onClickRestorePurchaseWarningConfirm() {
    setBusy()
    val stateFlow: MutableStateFlow<PurchaseRestoreUiState> = config._state
    // Hide the warning popup before starting the restore
    while (true) {
        val block: PurchaseRestoreUiState = stateFlow.value
        if (stateFlow.compareAndSet(block, block.copy(null))) {
            break
        }
    }
    // Runs only after the clearing loop has succeeded, so the cleared popup is written before any
    // result popup.
    config.restorePurchase()
}
