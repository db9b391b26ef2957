/*
 * Applies the low-speed setting to viseme playback and, if a batch is loaded, replays it and its
 * audio at that speed.
 */
package com.rentavo.presentation.ui.screens.home.chat

import playback.AudioPlaybackUtils

internal suspend fun ChatViewModelDelegate.toggleLowSpeed() {
    // Low speed gives 0.8x playback; otherwise normal 1.0x.
    val targetSpeed = if (lowSpeedFlow.value) 0.8f else 1.0f
    if (visemesCoordinator.isEnabled) {
        visemesCoordinator.player.speed = targetSpeed
    }

    // Without a current batch, only the player speed set above changes.
    val batch = currentBatch ?: return

    if (!visemesCoordinator.isEnabled) {
        return
    }

    val success = visemesCoordinator.player.playVisemes(batch.chunks)
    // Audio restarts at the new speed and captions resync only when the viseme replay starts.
    if (success) {
        audioPlayer.stop()
        AudioPlaybackUtils.applySpeed(audioPlayer, batch.feedbackState, targetSpeed)
        updateLiveCaptions(batch)
    }
}
