package unnamed

import kotlinx.serialization.Serializable

/**
 * Every title defaults to null, so any of them may be absent.
 */
@Serializable
data class ButtonsDto2(
    val startTrialTitle: String? = null,
    val otherPlansTitle: String? = null,
    val promoTitle: String? = null,
    // The trial paywall's buy and dismiss buttons (the trial content reads them).
    val buy: String? = null,
    val dismiss: String? = null
){
    override fun toString(): String =
        "ButtonsDto(startTrialTitle=$startTrialTitle, otherPlansTitle=$otherPlansTitle, promoTitle=$promoTitle, buy=$buy, dismiss=$dismiss)"

    companion object
}
