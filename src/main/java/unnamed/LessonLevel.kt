package unnamed

/**
 * Where an audio clip is: at a URL or in a local file.
 */
sealed interface LessonLevel
