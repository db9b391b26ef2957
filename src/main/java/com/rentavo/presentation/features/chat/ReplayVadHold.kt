package com.rentavo.presentation.features.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Logger
import unnamed.SuspendAction

/**
 * Holds server VAD off across a lesson replay, then restores it once.
 *
 * Restore runs asynchronously in [scope].
 */
internal class ReplayVadHold(
    private val scope: CoroutineScope,
    private val vadController: ServerVadCoordinator,
    private val playback: RentavoPlaybackCoordinator,
) {
    private var replayHandle: SuspendAction? = null

    // Cleared once acquire() has finished, whatever its outcome.
    var pendingAcquire: Job? = null

    /**
     * Engages the hold; returns false if server VAD could not be switched off.
     * Releases again right away when no playback is active.
     */
    suspend fun acquire(): Boolean {
        try {
            // The handle is stored before the playback check so release() can find it and undo the
            // hold at once when nothing is playing.
            return vadController.beginForReplay().fold(
                onSuccess = { handle ->
                    replayHandle = handle
                    if (!playback.isPlaybackActive()) release()
                    true
                },
                onFailure = { cause ->
                    Logger.w(cause, "Replay not started: server VAD could not be switched off")
                    false
                },
            )
        } finally {
            // Runs after success, failure or cancellation of the hold request, so pendingAcquire
            // never outlives this call.
            pendingAcquire = null
        }
    }

    /** Restores the suspended VAD once; no-op if not held. */
    fun release() {
        val handle = replayHandle ?: return
        // Cleared before launching, so a second release() returns early and the handle runs at
        // most once.
        replayHandle = null
        scope.launch { handle.release() }
    }
}
