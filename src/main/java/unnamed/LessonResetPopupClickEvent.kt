/*
 * Describes a click on the lesson reset popup as the analytics event "lesson_reset_popup_click",
 * carrying the lesson UUID and progress.
 */
package unnamed

data class LessonResetPopupClickEvent(
    val lessonUuid: String, val lessonProgress: Int
) : AnalyticsEvent {
    override val eventName = "lesson_reset_popup_click"
    override val properties = mapOf<String, Any>(
        "lesson_uuid" to lessonUuid,
        "lesson_progress" to lessonProgress
    )

    override fun toString(): String =
        "LessonResetPopupClick(lessonUuid=$lessonUuid, lessonProgress=$lessonProgress)"
}
