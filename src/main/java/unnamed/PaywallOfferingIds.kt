/*
 * Groups an active and a base offering ID with an optional discount source.
 */
package unnamed

import com.rentavo.domain.usecase.PaywallDiscountSource

data class PaywallOfferingIds(
    val activeId: String,
    val baseId: String,
    val discountSource: PaywallDiscountSource?,
)
