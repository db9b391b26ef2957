package unnamed

/**
 * Visemes and captions are mutable lists. Equality compares their contents.
 */
data class AudioMessageToPlay(
    val messageId: Int,
    val audioLocation: AudioPath,
    val visemes: ArrayList<TrackNode>,
    val captions: ArrayList<CaptionSpan>,
)
