/*
 * Reports a takeaway rating as an analytics event named rate_takeaway with string properties.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

data class RateTakeawayCardEvent(
    val type: String,
    val rating: AnalyticsEvent.RateTakeawayCard.RatingType,
) : AnalyticsEvent {

    override val name: String = "rate_takeaway"
    /**
     * The rating is sent as its enum constant name.
     */
    override val properties: Map<String, String> = mapOf(
        "type" to type,
        "rating" to rating.name,
    )

    override fun toString(): String = "RateTakeawayCard(type=$type, rating=$rating)"
}
