package unnamed

data class TakeawayDisplayedDataReady(val type: String, val latencyInSec: Long, val lessonId: String) :
    AnalyticsEvent {
    /**
     * Built once at construction. The keys are the analytics property names, and latency is sent
     * in seconds.
     */
    private val properties = mapOf(
        "type" to type,
        "latency" to latencyInSec,
        "lesson_uuid" to lessonId
    )

    override val eventName: String
        get() = "takeaway_ready"
    override val eventProperties: Map<String, Any>
        get() = properties
}
