package unnamed

data class LessonFeedbackSkip(val lessonId: String) : AnalyticsEvent2 {
    /**
     * Reported as a feedback module dismissal, keyed by lesson_uuid.
     */
    override val eventName: String = "feedback_module_dismiss"

    override val params = mapOf("lesson_uuid" to lessonId)
}
