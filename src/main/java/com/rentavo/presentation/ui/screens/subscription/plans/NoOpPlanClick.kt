package com.rentavo.presentation.ui.screens.subscription.plans

import unnamed.SubscriptionPlan

 /**
  * As a singleton, every default use shares this one instance.
  */
 object NoOpPlanClick : (SubscriptionPlan) -> Unit {
    // Default plan callback: the selected plan is ignored.
    override fun invoke(plan: SubscriptionPlan) {
    }
}
