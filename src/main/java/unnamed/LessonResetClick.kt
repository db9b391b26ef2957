/*
 * Analytics event for a lesson reset that sends the lesson's UUID and its progress as params.
 */
package unnamed

data class LessonResetClick(
    val lessonUuid: String,
    val lessonProgress: Int
) : AnalyticsEvent {
    override val eventName = "lesson_reset_click"

    override val params: Map<String, Any> = mapOf(
        "lesson_uuid" to lessonUuid,
        "lesson_progress" to lessonProgress
    )
}
