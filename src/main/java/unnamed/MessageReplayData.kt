package unnamed

/**
 * Visemes and captions are kept as separate lists that may differ in length.
 */
internal data class MessageReplayData(
    val visemes: List<Viseme>,
    val captions: List<CaptionCue>,
)
