/*
 * Analytics event named share_lesson_popup that carries the lesson id.
 */
package unnamed

data class ShareLessonPopup(val lessonId: String) : AnalyticsEvent {
    override val name: String = "share_lesson_popup"
    override val properties: Map<String, Any> = mapOf("lesson_id" to lessonId)
}
