package com.rentavo.media.playback.impl

import unnamed.PlaybackStartContext
import unnamed.PlaybackStarted

/** Reports PlaybackStarted with the player's build time and the milliseconds elapsed since the start. */
internal class PlaybackStartedReporter(private val receiver: PlaybackStartContext) : () -> Unit {
    override fun invoke() {
        // Nanoseconds become whole milliseconds, truncated: 2_499_999 ns elapsed reports 2 ms.
        val elapsedMs = (System.nanoTime() - receiver.startNanos) / 1_000_000L
        receiver.analytics.trackEvent(
            PlaybackStarted(receiver.sourceType, receiver.setupTimeMs, elapsedMs),
            null,
        )
    }
}
