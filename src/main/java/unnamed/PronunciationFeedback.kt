package unnamed

/**
 * As a data class, equality and copy cover all six fields, both word lists included.
 */
public data class PronunciationFeedback public constructor(
    val text: String,
    val audioLocation: LessonLevel?,
    val isAudio: Boolean,
    val header: NavigationInfo?,
    val allWords: List<Part>,
    val mistakeWords: List<Part>,
)
