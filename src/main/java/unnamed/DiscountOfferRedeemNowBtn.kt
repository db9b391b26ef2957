/*
 * Reports a discount-offer redeem tap as an analytics event whose property map leaves out keys for
 * null optional fields.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent.DiscountOfferType

data class DiscountOfferRedeemNowBtn(
    val type: DiscountOfferType,
    val timeMinutes: Long?,
    val discountPercentage: Int,
    val dismissersDiscountConfig: String?,
) : AnalyticsEvent2 {
    override val name: String = "discount_offer_redeem_now_btn"

    /**
     * Built once at construction, so each instance keeps a fixed map; a null timeMinutes or
     * dismissersDiscountConfig omits that key entirely.
     */
    override val properties: Map<String, String> =
        buildMap {
            put("type", type.name)
            if (timeMinutes != null) {
                put("time_minutes", timeMinutes.toString())
            }
            put("discount_percentage", discountPercentage.toString())
            if (dismissersDiscountConfig != null) {
                put("dismissers_discount_config", dismissersDiscountConfig)
            }
        }
}
