/*
 * Serializable holder of monthly billing texts; every field defaults to null, so keys missing from
 * the input decode as null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class MonthlyDto(
    val title: String? = null,
    val totalBilling: String? = null,
    val verboseMonthlyBillingFormat: String? = null,
    val billingCycle: String? = null
) {
    override fun toString(): String = "MonthlyDto(title=${title}, totalBilling=${totalBilling}, verboseMonthlyBillingFormat=${verboseMonthlyBillingFormat}, billingCycle=${billingCycle})"
}
