/*
 * Five nullable offer strings: title, total billing, monthly billing format, billing cycle and
 * discount offer.
 */
package unnamed

data class ResolvedOfferTexts(
    val title: String?,
    val totalBilling: String?,
    val verboseMonthlyBillingFormat: String?,
    val billingCycle: String?,
    val discountOffer: String?,
)
