package com.rentavo.media.playback.impl

/** Start runner: run the session callback through its state. */
internal class SessionStartRunner(private val session: ExoPlaybackSession) {
    suspend operator fun invoke() {
        // Same callback path as PlayerErrorRecovery, but with no delay first.
        session.state.runOrFail(session.callback)
    }
}
