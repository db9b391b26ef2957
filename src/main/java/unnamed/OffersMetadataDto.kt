/*
 * Serializable offer metadata whose three plan entries default to null when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class OffersMetadataDto(
    val yearly: YearlyDto? = null,
    val monthly: MonthlyDto? = null,
    val threeMonth: ThreeMonthDto? = null
)
