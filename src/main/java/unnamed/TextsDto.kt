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
    // The trial paywall's legal text in five parts and its price line (the trial content reads them).
    val firstPart: String? = null,
    val secondPart: String? = null,
    val thirdPart: String? = null,
    val fourthPart: String? = null,
    val fifthPart: String? = null,
    val currencyText: String? = null,
)
