/*
 * Analytics event for a lesson feedback rating, sent with the lesson id as "lesson_uuid".
 */
package unnamed

public data class LessonFeedbackRate(
    val lessonId: String,
    val rating: Int,
) : TrackedEvent {
    override val eventName: String = "feedback_module_rate_tap"
    
    override val properties: Map<String, Any> = mapOf(
        "lesson_uuid" to lessonId,
        "rating" to rating,
    )
}
