package unnamed

/**
 * Where the current lesson stands in the abort lifecycle.
 */
sealed interface AbortState

/** No abort requested. */
object AbortIdleState : AbortState

/** The abort request for [lessonUuid] could not be sent. */
data class AbortFailedState(val lessonUuid: String) : AbortState

/** An abort is active for [abortedLessonUuid]: the lesson takes no new work. */
sealed interface RestartingMarker : AbortState {
    val abortedLessonUuid: String
}

/** The abort request for [lessonUuid] is on its way. */
data class AbortingState(val lessonUuid: String) : RestartingMarker {
    override val abortedLessonUuid: String get() = lessonUuid
}

/** The server acknowledged the abort of [abortedLessonUuid]. */
data class AbortAcknowledgedState(override val abortedLessonUuid: String) : RestartingMarker

/** The aborted lesson [abortedLessonUuid] is being restarted. */
data class RestartingState(override val abortedLessonUuid: String) : RestartingMarker
