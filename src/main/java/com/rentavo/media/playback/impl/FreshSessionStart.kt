package com.rentavo.media.playback.impl

import unnamed.DispatchFunction0
import unnamed.DurationFormatter
import unnamed.LogEventDroppedBuilder
import unnamed.PlaybackRequest

/**
 * Start for a cold-load session: run the block, seek to the range start (or the default start)
 * when it is past zero, then resume.
 */
internal class FreshSessionStart(
    private val block: DispatchFunction0,
    private val request: PlaybackRequest,
    private val session: LogEventDroppedBuilder,
) : suspend () -> Unit {
    override suspend fun invoke() {
        block.invoke()
        // A range start, when present, overrides defaultStart.
        val loopStart = request.range?.start ?: request.defaultStart
        // No seek when the start is zero or less; player.start() still runs.
        if (loopStart > DurationFormatter.ZERO) session.seekTo(DurationFormatter.toMillis(loopStart))
        session.player.start()
    }
}
