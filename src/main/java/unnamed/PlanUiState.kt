/*
 * Display data for one plan: title, price and billing texts, plan type, and optional discount
 * badge, offer title and plan to purchase.
 */
package unnamed

import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType

data class PlanUiState(
    val discountBadge: String?,
    val planTitle: String,
    val planPrice: String,
    val planDetails: String,
    val shortMonthlyBilling: String,
    val totalBilling: String,
    val planType: PlanUiType,
    val originalTotalBilling: String?,
    val discountOfferTitle: String? = null,
    val purchasePlan: SelectedPlan? = null,
)
