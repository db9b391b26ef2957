/*
 * Immutable state for an offer popup: a variant, a discount percentage, and a nullable expiry time
 * and single plan.
 */
package unnamed

import com.rentavo.presentation.ui.screens.subscription.paywalls.DismissersDiscountVariant
import com.rentavo.presentation.ui.screens.subscription.paywalls.PlanUiType

data class OfferPopupUiState(
    val variant: DismissersDiscountVariant,
    val discountPercentage: Int,
    val expiresAtEpochMs: Long?,
    val singlePlan: PlanUiType?
)
