package unnamed

/**
 * Lesson feedback attached to a tutor message: the title of the lesson's score.
 */
data class LessonFeedbackInfo(
    val scoreTitle: String?,
)
