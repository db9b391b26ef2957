/*
 * Serializable texts and plan metadata for a plan renewal screen.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings each key must be present, though its
 * value may be null.
 */
@Serializable internal data class PlanRenewVersion(
    public val planMetadata: PlanMetadata2?,
    public val discount: String?,
    public val englishMatters: String?,
    public val keepImproving: String?,
    public val renewRentavo: String?,
    public val renewNow: String?,
    public val error: String?,
    public val pricesDisclaimer: String?
)
