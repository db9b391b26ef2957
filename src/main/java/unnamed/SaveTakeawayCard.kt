/*
 * Analytics event "save_takeaway" whose only parameter is the given type.
 */
package unnamed

data class SaveTakeawayCard(val type: String) : AnalyticsEvent {

    private val properties = mapOf(
        "type" to type
    )

    override val eventName get() = "save_takeaway"

    override val params get() = properties
}
