/*
 * Stops avatar playback by interrupting LiveKit playout, then stopping the avatar controller.
 */
package com.rentavo.presentation.features.chat

internal suspend fun ChatViewModel.onIntent(intent: Intent.StopAvatarPlayback) {
  recordingCoordinator.interruptLiveKitPlayout()
  avatarState.avatarController.stop()
}
