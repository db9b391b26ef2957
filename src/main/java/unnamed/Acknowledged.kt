/*
 * Abort result that carries the UUID of the aborted lesson, implementing LessonAbortResult.
 */
package unnamed

data class Acknowledged(override val abortedLessonUuid: String) : LessonAbortResult
