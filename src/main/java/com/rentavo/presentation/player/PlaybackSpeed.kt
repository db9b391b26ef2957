/*
 * Reads playback speed on the main thread, defaulting to 1 without a player or parameters.
 */
package com.rentavo.presentation.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlaybackManager.playbackSpeed(): Float = withContext(Dispatchers.Main.immediate) {
    val player = audioSource.value ?: return@withContext 1f
    player.playbackParameters?.speed ?: 1f
}
