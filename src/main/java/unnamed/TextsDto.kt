package unnamed

import kotlinx.serialization.Serializable

/**
 * Every text defaults to null, so a payload may omit any subset of them.
 */
@Serializable
data class TextsDto(
    val initialTrial: String? = null,
    val offerPrefix: String? = null,
    val offerYearly: String? = null,
    val offerMonthly: String? = null,
    val offerPostfix: String? = null,
    val pricesDisclaimer: String? = null,
    val rowHeaderTutor: String? = null,
    val rowHeaderRentavo: String? = null,
)
