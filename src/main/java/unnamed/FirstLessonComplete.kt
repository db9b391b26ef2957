package unnamed

data class FirstLessonComplete(
    val lessonType: String,
    val lessonId: String
) : AnalyticsEvent {
    override val eventName = "first_lesson_complete"
    /**
     * lessonId is reported under the key "lesson_uuid", not "lesson_id".
     */
    override val properties = mapOf(
        "lesson_type" to lessonType,
        "lesson_uuid" to lessonId
    )
}
