/*
 * Analytics event for dismissing a discount offer popup. Numbers are sent as strings, and optional
 * fields are left out when they are null.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent.DiscountOfferType

public data class DiscountOfferPopupDismissBtn(
    val type: DiscountOfferType,
    val timeMinutes: Long?,
    val discountPercentage: Int,
    val dismissersDiscountConfig: String?,
) : TrackedEvent {
    override val eventName: String = "discount_offer_popup_dismiss_btn"
    
    override val properties: Map<String, Any> = buildMap {
        put("type", type.value)
        // When timeMinutes is null the key is left out, so the map never holds null. For example,
        // 15 becomes "15".
        timeMinutes?.let { put("time_minutes", it.toString()) }
        put("discount_percentage", discountPercentage.toString())
        dismissersDiscountConfig?.let {
            put("dismissers_discount_config", it)
        }
    }
}
