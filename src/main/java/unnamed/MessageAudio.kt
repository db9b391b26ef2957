package unnamed

/**
 * location may be null independently of the isAudio flag.
 */
data class MessageAudio(
    val location: AudioUrl?,
    val isAudio: Boolean,
)
