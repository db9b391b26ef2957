/*
 * Reports dismissal of the lesson feedback module for one lesson.
 */
package unnamed

data class LessonFeedbackSkip(val lessonId: String) : AnalyticsEvent2 {
    override val name: String = "feedback_module_dismiss"

    override val properties = mapOf("lesson_uuid" to lessonId)
}
