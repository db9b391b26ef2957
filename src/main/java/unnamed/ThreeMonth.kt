/*
 * Serializable three-month billing option whose title, total billing, monthly format and billing
 * cycle strings are all optional.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ThreeMonth(
    val title: String? = null,
    val totalBilling: String? = null,
    val verboseMonthlyBillingFormat: String? = null,
    val billingCycle: String? = null
)
