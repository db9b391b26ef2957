/*
 * Serializable group of optional offer texts. Every field defaults to null, so any of them may be
 * missing from decoded data.
 */
package unnamed

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
public data class LimitedTimeOfferText(
	public val percentageOfAllPlans: String? = null,
	public val oneTimeOnly: String? = null,
	public val specialOffer: String? = null,
	public val extraDiscount: String? = null,
)
