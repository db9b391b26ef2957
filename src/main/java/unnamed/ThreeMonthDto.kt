/*
 * Serializable set of four optional billing text fields, each null when absent from the input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ThreeMonthDto(
    val title: String? = null,
    val totalBilling: String? = null,
    val verboseMonthlyBillingFormat: String? = null,
    val billingCycle: String? = null
)
