package unnamed

import kotlin.time.Duration

/** The part of a media to play, from [start] to [end]. */
data class PlaybackRange(val start: Duration, val end: Duration)
