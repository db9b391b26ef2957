package com.rentavo.media.playback.impl

import kotlin.time.Duration
import unnamed.MediaSourceProvider
import unnamed.PlaybackRequest
import unnamed.PlayerHolder

/**
 * Start for a cold-load session: hand the source to the player and prepare it, seek to the range start (or the default start)
 * when it is past zero, then resume.
 */
internal class FreshSessionStart(
    private val sources: MediaSourceProvider,
    private val request: PlaybackRequest,
    private val session: PlayerHolder,
) : suspend () -> Unit {
    override suspend fun invoke() {
        sources.preload(request.source, session.exoPlayer)
        session.exoPlayer.prepare()
        // A range start, when present, overrides defaultStart.
        val loopStart = request.range?.start ?: request.defaultStart
        // No seek when the start is zero or less; player.start() still runs.
        if (loopStart > Duration.ZERO) session.seekTo(loopStart.inWholeMilliseconds)
        session.exoPlayer.play()
    }
}
