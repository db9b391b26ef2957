/*
 * Binds one plan to the selection callback, which gives a no-argument click handler that reports
 * that plan.
 */
package com.rentavo.presentation.ui.screens.subscription.plans

import unnamed.SubscriptionPlan

 class PlanSelectAction(
    private val onPlanSelected: (SubscriptionPlan) -> Unit,
    private val plan: SubscriptionPlan,
) : () -> Unit {
    override fun invoke() {
        onPlanSelected(plan)
    }
}
