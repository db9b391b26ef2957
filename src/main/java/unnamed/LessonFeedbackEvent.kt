/*
 * Analytics event carrying a lesson id, with a fixed event name and a one-entry parameter map
 * built at construction.
 */
package unnamed

data class LessonFeedbackEvent(val lessonId: String) : AnalyticsEvent {
    private val analyticsParams: Map<String, String> = mapOf("lesson_uuid" to lessonId)

    override fun getEventName(): String {
        return "feedback_module_rate_bnr"
    }

    override fun getAnalyticsParams(): Map<String, String> = analyticsParams

    override fun toString(): String = "LessonFeedback(lessonId=$lessonId)"
}
