/*
 * Re-runs PlansUiScreen when Compose restarts its scope, passing back the captured state, the
 * subscribe, restore and back callbacks, the modifier and the plan-selection callback.
 */
package com.rentavo.presentation.ui.screens.subscription.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import model.PlansUiState
import model.SubscriptionPlan
import ui.ModifierHolder

 class PlansUiScreenContent(
    private val state: PlansUiState,
    private val onSubscribe: () -> Unit,
    private val onRestore: () -> Unit,
    private val onBack: () -> Unit,
    private val modifier: ModifierHolder,
    private val onPlanSelected: (SubscriptionPlan) -> Unit,
    private val changed: Int,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Only changed gets bit 0, the force flag, set; changedFlags is passed on unchanged, and
        // the p2 the runtime hands in is not used.
        PlansUiScreen(
            state,
            onSubscribe,
            onRestore,
            onBack,
            modifier,
            onPlanSelected,
            p1,
            updateChangedFlags(changed or 1),
            changedFlags,
        )
    }
}
