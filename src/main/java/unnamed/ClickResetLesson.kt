/*
 * A LessonAction that carries only the identifier of a lesson.
 */
package unnamed

data class ClickResetLesson(
    val lessonId: String
) : LessonAction
