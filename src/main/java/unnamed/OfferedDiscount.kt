/*
 * Describes a discount offer: percentage, optional type, expiry in epoch milliseconds, duration in
 * minutes and a config string.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent.DiscountOfferType

data class OfferedDiscount(
    val percentage: Int,
    val type: DiscountOfferType?,
    val expiresAtEpochMs: Long?,
    val offerDurationMinutes: Long?,
    val dismissersDiscountConfig: String?,
) {
    companion object {
        /**
         * EMPTY has percentage 0 and every other field null.
         */
        val EMPTY = OfferedDiscount(
            percentage = 0,
            type = null,
            expiresAtEpochMs = null,
            offerDurationMinutes = null,
            dismissersDiscountConfig = null
        )
    }
}
