/*
 * Groups the active offering with an optional base offering and an optional discount source.
 */
package unnamed

import com.rentavo.domain.usecase.PaywallDiscountSource
import com.revenuecat.purchases.Offering

data class PaywallOfferings(
    val active: Offering,
    val base: Offering?,
    val discountSource: PaywallDiscountSource?,
)
