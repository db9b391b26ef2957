/*
 * Serializable set of optional titles, labels and metadata for a plans screen.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that leaves out any key still decodes. Under default
 * Json settings, a key not listed here makes decoding fail unless the Json instance is set to
 * ignore unknown keys.
 */
@Serializable internal data class OtherPlansVersionDto(
    val  header: List<OtherPlansHeaderItem>? = null,
    val  planMetadata: PlanMetadata? = null,
    val  plansTitle: String? = null,
    val  yearTitle: String? = null,
    val  monthTitle: String? = null,
    val  buttonEnabledTitle: String? = null,
    val  buttonEnabledTitleWithoutTrial: String? = null,
    val  buttonDisabledTitle: String? = null,
    val  promoCodeButtonTitle: String? = null,
    val  belowButtonTitle: String? = null,
    val  belowButtonTitleWithoutTrial: String? = null,
    val  pricesDisclaimer: String? = null,
    val  unlockRentavo: String? = null,
    val  getFullAccess: String? = null,
    val  buttonTitle: String? = null,
    val  seePlans: String? = null,
    val  or: String? = null,
    val  tryFree: String? = null
)
