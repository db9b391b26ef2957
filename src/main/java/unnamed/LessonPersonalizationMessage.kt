package unnamed

/**
 * One message with its text, optional audio and its visemes.
 */
data class LessonPersonalizationMessage(
    val id: String,
    val text: String,
    val audio: AudioUrl?,
    val visemes: List<Viseme>,
)
