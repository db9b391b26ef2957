/*
 * A passed lesson with its list position and last-item flag.
 */
package unnamed

data class PassedLessonData(
    val index: Int,
    val passedLesson: PassedLesson,
    val isLastItem: Boolean,
) : PassedLessonBase()
