package unnamed

import com.rentavo.analytics.AnalyticsEvent

/**
 * A takeaway card was practised by a recording: sent under the card type's name, with the card's
 * position and the assessment the learner got (the result's text).
 */
data class TakeawayCardPracticed(
    override val name: String,
    val position: Int,
    val assessment: String,
) : AnalyticsEvent {
    override val properties: Map<String, Any?>
        get() = mapOf("position" to position, "assessment" to assessment)
}
