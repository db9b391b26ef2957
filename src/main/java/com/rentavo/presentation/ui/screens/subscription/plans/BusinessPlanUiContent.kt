/*
 * Re-runs BusinessPlanUi when Compose restarts its scope, passing back the captured plan, the
 * selection callback and the modifier.
 */
package com.rentavo.presentation.ui.screens.subscription.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import model.SubscriptionPlan
import ui.ModifierHolder

 class BusinessPlanUiContent(
    private val plan: SubscriptionPlan,
    private val onPlanSelected: (SubscriptionPlan) -> Unit,
    private val modifier: ModifierHolder,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Only the first saved mask gets bit 0, the force flag, set; changed1 is passed on as
        // captured and p2 goes unused.
        BusinessPlanUi(
            plan,
            onPlanSelected,
            modifier,
            p1,
            updateChangedFlags(changed or 1),
            changed1,
        )
    }
}
