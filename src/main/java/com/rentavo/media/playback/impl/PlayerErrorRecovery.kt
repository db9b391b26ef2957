package com.rentavo.media.playback.impl

import kotlinx.coroutines.a
import unnamed.PlaybackTimings

/** Player error: wait the error delay, then run the session callback through its state. */
internal class PlayerErrorRecovery(private val session: ExoPlaybackSession) {
    suspend operator fun invoke() {
        // The callback runs only after this error delay has passed.
        a.i(PlaybackTimings.ERROR_END_DELAY)
        session.state.runOrFail(session.callback)
    }
}
