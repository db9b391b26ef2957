/*
 * Analytics event named discount_offer_popup. Its property map is built once when the object is
 * created. It always holds type and discount_percentage as strings, and adds time_minutes and
 * dismissers_discount_config only when they are non-null.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.AnalyticsEvent.DiscountOfferType

data class DiscountOfferPopup(
    val type: DiscountOfferType,
    val timeMinutes: Long?,
    val discountPercentage: Int,
    val dismissersDiscountConfig: String?,
) : AnalyticsEvent {
    override val name: String get() = "discount_offer_popup"
    override val properties: Map<String, String> = buildMap {
        put("type", type.name)
        timeMinutes?.let { put("time_minutes", it.toString()) }
        put("discount_percentage", discountPercentage.toString())
        dismissersDiscountConfig?.let { put("dismissers_discount_config", it) }
    }
}
