package unnamed

/**
 * A restart that failed, carrying the uuid of the aborted lesson.
 */
@ConsistentCopyVisibility
internal data class RestartFailed internal constructor(override val abortedLessonUuid: String) : RestartingMarker
