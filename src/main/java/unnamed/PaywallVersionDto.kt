/*
 * Serializable paywall copy and sections. Every field is nullable and defaults to null, so any
 * field may be missing from the input.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PaywallVersionDto(
    val video: VideoVersionDto? = null,
    val comparison: ComparisonVersionDto? = null,
    val header: List<String>? = null,
    val planMetadata: PlanMetadataDto? = null,
    val pricesDisclaimer: String? = null,
    val unlockRentavo: String? = null,
    val getFullAccess: String? = null,
    val buttonTitle: String? = null,
    val seePlans: String? = null,
    val or: String? = null,
    val tryFree: String? = null,
    val tryFreeSingular: String? = null
)
