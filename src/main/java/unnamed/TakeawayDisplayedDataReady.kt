/*
 * Analytics event named takeaway_ready whose properties map is built once at construction, sending
 * latencyInSec under latency and lessonId under lesson_uuid.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

data class TakeawayDisplayedDataReady(val type: String, val latencyInSec: Long, val lessonId: String) :
    AnalyticsEvent {
    private val eventProperties = mapOf(
        "type" to type,
        "latency" to latencyInSec,
        "lesson_uuid" to lessonId
    )

    override val name: String
        get() = "takeaway_ready"
    override val properties: Map<String, Any>
        get() = eventProperties
}
