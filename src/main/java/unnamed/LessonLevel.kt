package unnamed

/**
 * Where a message's audio lives: a remote URL ([AudioUrl]) or a local file ([AudioPath]).
 */
sealed interface LessonLevel
