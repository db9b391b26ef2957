/*
 * Plays one request through to the end, returns its completion status, and then stops the holder
 * if its session is still the active one.
 */
package com.rentavo.presentation.player

import com.rentavo.media.playback.awaitStarted

internal suspend fun PlaybackSessionHolder.playToCompletion(
    request: MediaRequest,
    onStarted: () -> Unit,
    onCompleted: () -> Unit,
): PlaybackStatus {
    val handle = play(request, onStarted)
    try {
        // A Stopped event while awaiting start still triggers onCompleted.
        if (handle.session.awaitStarted() is PlaybackEvent.Stopped) {
            onCompleted()
        }
        return handle.completion.await()
    } finally {
        // Stop only if this session is still the active one
        if (activeSession.value === handle.session) {
            stop()
        }
    }
}
