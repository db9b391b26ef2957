/*
 * Analytics event unlimited_reset_click that reports the lesson uuid and the message count as
 * properties.
 */
package unnamed

data class UnlimitedResetClick(
    val lessonUuid: String,
    val msgCount: Int,
) : AnalyticsEvent {
    override val name: String = "unlimited_reset_click"
    override val properties: Map<String, Any?> = mapOf(
        "lesson_uuid" to lessonUuid,
        "msg_count" to msgCount
    )
}
