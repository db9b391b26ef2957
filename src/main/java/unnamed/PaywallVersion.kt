/*
 * Serializable paywall configuration: optional video and comparison sections, header entries and
 * plan metadata, plus nullable strings for the disclaimer, headings and button labels.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PaywallVersion(
    val video: VideoVersion?,
    val comparison: ComparisonVersion?,
    val header: List<HeaderDto>?,
    val planMetadata: PlanMetadata2?,
    val pricesDisclaimer: String?,
    val unlockRentavo: String?,
    val getFullAccess: String?,
    val buttonTitle: String?,
    val seePlans: String?,
    val or: String?,
    val tryFree: String?,
    val tryFreeSingular: String?
)
