/*
 * Reads the player's position on the main thread, returning 0 while no player is attached.
 */
package com.rentavo.presentation.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Milliseconds between position polls in startProgressUpdater.
 */
val AUDIO_SIGNAL_POLL_INTERVAL: Long = 10L

suspend fun PlaybackManager.currentPositionMillis(): Long = withContext(Dispatchers.Main.immediate) {
    val player = audioSource.value ?: return@withContext 0L
    player.currentPosition
}
