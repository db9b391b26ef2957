/*
 * Re-runs BottomView when Compose restarts its scope, passing back the captured state and both
 * callbacks with the composer it is handed.
 */
package com.rentavo.presentation.ui.screens.subscription.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import model.PlansUiState

 class BottomViewContent(
    private val state: PlansUiState,
    private val onSubscribe: () -> Unit,
    private val onRestore: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 of the saved mask, the force flag, is set before it is passed on, and p2 goes
        // unused.
        BottomView(
            state,
            onSubscribe,
            onRestore,
            p1,
            updateChangedFlags(changed or 1),
        )
    }
}
