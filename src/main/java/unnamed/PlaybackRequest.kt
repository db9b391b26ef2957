package unnamed

import com.rentavo.media.playback.RepeatMode
import kotlin.time.Duration

/**
 * What a playback session is opened for: the source, its speed and repeat mode, the part to play
 * (a range, or else a start position), whether it starts at once and whether it plays muted.
 */
data class PlaybackRequest(
    @JvmField val source: ByteSource,
    @JvmField val speed: Float = 1f,
    @JvmField val repeatMode: RepeatMode = RepeatMode.None,
    @JvmField val range: PlaybackRange? = null,
    val defaultStart: Duration = Duration.ZERO,
    @JvmField val playWhenReady: Boolean = true,
    @JvmField val muted: Boolean = false,
)
