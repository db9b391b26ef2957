package com.rentavo.media.playback.ui

import com.rentavo.media.playback.impl.PlaybackSession
import unnamed.LogHolder
import unnamed.VideoSession

/**
 * Logs a warning when [session] is not a [PlaybackSession], the session type that provides video output.
 */
internal fun checkVideoOutput(session: VideoSession?) {
    // A null session is not warned about.
    if (session == null || session is PlaybackSession) {
        return
    }
    LogHolder.warn("VideoView: session provides no video output ${session::class.qualifiedName}")
}
