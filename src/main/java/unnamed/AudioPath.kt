package unnamed

/**
 * Audio stored in a local file at [path].
 */
data class AudioPath(@JvmField val path: String) : LessonLevel {
    override fun toString(): String = "FilePath(path=$path)"
}
