package unnamed

/**
 * Equality compares the visemes' and captions' contents.
 */
data class AudioMessageToPlay(
    val messageId: Int,
    val audioLocation: AudioPath,
    val visemes: List<Viseme>,
    val captions: List<Caption>,
)
