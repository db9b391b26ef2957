/*
 * Analytics event for a tap on a takeaway card, carrying the card type as its only property.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

data class HomeScreenTakeawayCardClick(
    val type: String,
) : AnalyticsEvent {
    override val name = "home_screen_takeaway_card_tap"
    override val properties = mapOf("type" to type)
}
