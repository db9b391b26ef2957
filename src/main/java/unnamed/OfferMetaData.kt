/*
 * A serializable set of six optional display strings for an offer, each defaulting to null.
 * Equality, hashing and the string form all cover the six fields.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public class OfferMetaData(
	public val title: String? = null,
	public val totalBilling: String? = null,
	public val verboseMonthlyBillingFormat: String? = null,
	public val verboseDailyBillingFormat: String? = null,
	public val billingCycle: String? = null,
	public val discountOffer: String? = null,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OfferMetaData) return false

		if (this.title != other.title) return false
		if (this.totalBilling != other.totalBilling) return false
		if (this.verboseMonthlyBillingFormat != other.verboseMonthlyBillingFormat) return false
		if (this.verboseDailyBillingFormat != other.verboseDailyBillingFormat) return false
		if (this.billingCycle != other.billingCycle) return false
		if (this.discountOffer != other.discountOffer) return false

		return true
	}

	override fun hashCode(): Int {
		// A null field counts as 0. Each step multiplies by 31 and then adds the next field, in
		// constructor order.
		var result = this.title?.hashCode() ?: 0
		result = 31 * result + (this.totalBilling?.hashCode() ?: 0)
		result = 31 * result + (this.verboseMonthlyBillingFormat?.hashCode() ?: 0)
		result = 31 * result + (this.verboseDailyBillingFormat?.hashCode() ?: 0)
		result = 31 * result + (this.billingCycle?.hashCode() ?: 0)
		result = 31 * result + (this.discountOffer?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		// Three helper calls continue the same builder. Each label must stay just before the value
		// it introduces, ending with the closing parenthesis.
		val sb = newBuilderFive("OfferMetaData(title=", this.title, ", totalBilling=", this.totalBilling, ", verboseMonthlyBillingFormat=")
		HashUtils.appendFour(sb, this.verboseMonthlyBillingFormat, ", verboseDailyBillingFormat=", this.verboseDailyBillingFormat, ", billingCycle=")
		return StringUtils3.appendAndBuild(sb, this.billingCycle, ", discountOffer=", this.discountOffer, ")")
	}
}
