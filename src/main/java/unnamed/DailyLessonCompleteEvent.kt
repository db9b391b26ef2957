/*
 * Describes a finished daily lesson as an analytics event: a fixed name plus a property map built
 * once from the lesson type and id, with the id sent under the key lesson_uuid.
 */
package unnamed

data class DailyLessonCompleteEvent(
    val lessonType: String,
    val lessonId: String,
) : AnalyticsEvent2 {

    override val name: String = "daily_lesson_complete"

    override val properties: Map<String, String> = mapOf(
        "lesson_type" to lessonType,
        "lesson_uuid" to lessonId
    )

    override fun toString(): String = "DailyLessonComplete(lessonType=$lessonType, lessonId=$lessonId)"
}
