/*
 * Serializable model of the texts, button, metadata and benefits list for a plans screen; every
 * field is nullable and defaults to null, so keys absent from the input decode as null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NoTrialPlansRefresh(
  val planMetadata: PlanMetadata? = null,
  val unlockRentavo: String? = null,
  val buttonTitle: ButtonTitle? = null,
  val screenTitle: String? = null,
  val pricesAreIn: String? = null,
  val autoRenewal: String? = null,
  val offersMetadata: OffersMetadata? = null,
  val shortMonthlyBillingFormat: String? = null,
  val benefitsTitle: String? = null,
  val benefitsSubtitle: String? = null,
  val benefits: List<String>? = null,
)
