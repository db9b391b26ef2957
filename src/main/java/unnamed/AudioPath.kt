package unnamed

/**
 * An audio clip in a local file.
 */
data class AudioPath(val path: String) : LessonLevel
