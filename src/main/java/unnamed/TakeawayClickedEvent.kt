package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** A passed lesson's takeaway opened from the home. */
data object TakeawayClickedEvent : AnalyticsEvent {
    override val name = "takeaway_clicked"
    override val properties = emptyMap<String, Any?>()
}
