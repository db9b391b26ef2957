package unnamed

/**
 * Lesson feedback attached to a tutor message: the title of the lesson's score.
 */
data class LessonFeedback2(
    val scoreTitle: String?,
)
