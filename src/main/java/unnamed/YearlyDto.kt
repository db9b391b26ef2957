/*
 * Serializable yearly billing record; each of its four text fields defaults to null when missing
 * from the input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class YearlyDto(
    val title: String? = null,
    val totalBilling: String? = null,
    val verboseMonthlyBillingFormat: String? = null,
    val billingCycle: String? = null
)
