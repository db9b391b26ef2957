/*
 * Restarting marker carrying the aborted lesson's uuid, with a short toString.
 */
package unnamed

data class RestartingState(
    override val abortedLessonUuid: String,
) : RestartingMarker {
    override fun toString() = "Restarting(abortedLessonUuid=$abortedLessonUuid)"
}
