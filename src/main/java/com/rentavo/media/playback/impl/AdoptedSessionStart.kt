package com.rentavo.media.playback.impl

import unnamed.PlayerHolder

/** Start for an adopted session: rewind to the beginning and resume. */
internal class AdoptedSessionStart(private val session: PlayerHolder) : suspend () -> Unit {
    override suspend fun invoke() {
        // Always rewinds to 0 ms; no range or default start applies here.
        session.seekTo(0L)
        session.exoPlayer.play()
    }
}
