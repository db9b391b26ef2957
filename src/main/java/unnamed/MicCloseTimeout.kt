package unnamed

import kotlin.time.Duration.Companion.milliseconds

/**
 * How long the chat's playback waits for the capture to close before it gives the clip or replay
 * up (the same 3 s the chat's sound player waits for the transport).
 */
val MIC_CLOSE_TIMEOUT = 3_000.milliseconds
