/*
 * Serializable yearly billing text fields. Each field is optional with a null default, so a
 * missing key decodes to null, and toString labels the object Yearly.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class YearlyBillingInfo(
    val title: String? = null,
    val totalBilling: String? = null,
    val verboseMonthlyBillingFormat: String? = null,
    val billingCycle: String? = null
) {
    override fun toString(): String =
        "Yearly(title=$title, totalBilling=$totalBilling, verboseMonthlyBillingFormat=$verboseMonthlyBillingFormat, billingCycle=$billingCycle)"
}
