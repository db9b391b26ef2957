/*
 * Serializable holder of optional plan, offer, button, title, billing and benefit fields; each
 * defaults to null, so a key absent from the input decodes to null rather than failing.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class NoTrialPlansRefreshDto(
    val planMetadata: NoTrialPlanMetadata? = null,
    val unlockRentavo: String? = null,
    val buttonTitle: ButtonTitleDto? = null,
    val screenTitle: String? = null,
    val pricesAreIn: String? = null,
    val autoRenewal: String? = null,
    val offersMetadata: OffersMetadataDto? = null,
    val shortMonthlyBillingFormat: String? = null,
    val benefitsTitle: String? = null,
    val benefitsSubtitle: String? = null,
    val benefits: List<ChartStyle>? = null,
)
