package unnamed

import kotlin.time.Duration

/**
 * Represents the progress of playback.
 * 
 * @property position Current playback position
 * @property duration Total duration, may be null
 * @property bufferedPosition Position until which the media is buffered
 */
data class PlaybackProgress(
    val position: Duration,
    val duration: Duration?,
    val bufferedPosition: Duration = Duration.ZERO
) {
    companion object {
        /**
         * Starting value: position and buffered position are zero and duration is null.
         */
        val EMPTY = PlaybackProgress(Duration.ZERO, null)
    }
}
