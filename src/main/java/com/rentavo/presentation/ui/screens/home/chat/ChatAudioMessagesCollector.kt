/*
 * Takes each audio batch, stores it as the delegate's current batch, plays it through the visemes
 * coordinator when possible, sets its volume from the ducking flag, and publishes the last audio
 * message.
 */
package com.rentavo.presentation.ui.screens.home.chat

import unnamed.AppLogger
import avatar.AvatarStatus
import audio.AudioMessageBatch
import media.setVolume

internal class ChatAudioMessagesCollector(
    private val delegate: ChatViewModelDelegate
) {
    suspend operator fun invoke(batch: AudioMessageBatch) {
        delegate.currentBatch = batch
        val coordinator = delegate.visemesCoordinator
        // Plays only if the coordinator is ready and its status is ACTIVE. Otherwise the batch is
        // just stored and given a volume.
        if (coordinator.isReady && coordinator.status.value == AvatarStatus.ACTIVE) {
            coordinator.player.play(batch.messages)
        }
        // Play quieter while the ducking flag is set
        delegate.playback.setVolume(
            batch.id,
            if (delegate.duckingState.flow.value) 0.8f else 1.0f
        )
        delegate.lastAudioMessage()?.let {
            AppLogger.logger.debug("Playing last message ${it.text} - ${it.url}")
            delegate.lastPlayed.value = it
        }
    }
}
