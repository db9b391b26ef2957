package unnamed

/**
 * Where a playback session stands, as its state flow publishes it: loading, buffering, ready
 * (prepared, not yet started), playing, stopped (paused after having played), ended, idle
 * (released) or failed.
 */
sealed interface PlaybackEvent

object PlaybackLoading : PlaybackEvent

object PlaybackBuffering : PlaybackEvent

object PlaybackReady : PlaybackEvent

object PlaybackPlaying : PlaybackEvent

object PlaybackStopped : PlaybackEvent

object PlaybackEnded : PlaybackEvent

object PlaybackIdle : PlaybackEvent

data class PlaybackError(val cause: Throwable) : PlaybackEvent
