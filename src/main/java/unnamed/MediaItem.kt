package unnamed

import kotlin.time.Duration

/**
 * One utterance an avatar session says: its audio [source] with the [visemes] timed on it, the
 * [speed] it plays at, the [leadingSilence] the avatar says before it, and the [id] that tells its
 * clip apart.
 */
data class MediaItem(
    val source: ByteSource,
    val visemes: List<Viseme> = emptyList(),
    val speed: Float = 1f,
    val leadingSilence: Duration = Duration.ZERO,
    val id: Long = System.nanoTime(),
) {
    /** The host's playback of the item's audio, from its start, when no avatar session plays it. */
    fun toPlaybackRequest(): PlaybackRequest = PlaybackRequest(source = source, speed = speed)
}
